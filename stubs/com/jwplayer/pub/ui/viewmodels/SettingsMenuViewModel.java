// Stand-in for the JW Player public API's SettingsMenuViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.Map;

/**
 * The settings menu: its tabs (submenus), the selected one and the current quality and rate.
 */
public interface SettingsMenuViewModel extends IBaseViewModel {
    LiveData<Boolean> getHasAtLeastOneVisibleTab();

    LiveData<Map<UiGroup, Boolean>> getVisibleTabs();

    LiveData<Boolean> isFullscreen();

    LiveData<Boolean> shouldResetMenu();

    void setShouldResetMenu(boolean resetMenu);

    LiveData<QualityLevel> getCurrentQualityLevel();

    LiveData<String> getCurrentPlaybackRate();

    LiveData<UiGroup> getSelectedSubmenu();

    void setSelectedSubmenu(UiGroup uiGroup);

    boolean isMenuOpen();

    void openMenu();

    void closeMenu();

    void menuBack();
}
