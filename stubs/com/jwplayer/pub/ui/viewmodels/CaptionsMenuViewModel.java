// Stand-in for the JW Player public API's CaptionsMenuViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.api.media.captions.Caption;

/**
 * A settings submenu that lists items with one selected item.
 */
public interface CaptionsMenuViewModel extends IBaseViewModel {
    LiveData isMenuIconVisible();

    LiveData getItemList();

    LiveData getCurrentlySelectedItem();

    void onItemSelected(Caption item);
}
