// Stand-in for the JW Player public API's PlaybackRatesMenuViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * A settings submenu that lists items with one selected item.
 */
public interface PlaybackRatesMenuViewModel extends IBaseViewModel {
    LiveData isMenuIconVisible();

    LiveData getItemList();

    LiveData getCurrentlySelectedItem();

    void onItemSelected(String item);
}
