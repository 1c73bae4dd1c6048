// Stand-in for the JW Player public API's ControlsContainerViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * The controls container: whether an ad plays, the subtitle view's visibility and display clicks.
 */
public interface ControlsContainerViewModel extends IBaseViewModel {
    LiveData<Boolean> isAdPlaying();

    LiveData<Boolean> isSubtitleViewVisible();

    void setSubtitleViewVisibility(boolean visible);

    boolean getIsInitialized();

    void dispatchDisplayClick();
}
