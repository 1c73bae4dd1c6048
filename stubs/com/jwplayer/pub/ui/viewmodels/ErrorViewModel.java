// Stand-in for the JW Player public API's ErrorViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * The error layer: the message and code of the latest setup or playback error.
 */
public interface ErrorViewModel extends IBaseViewModel {
    LiveData<String> getErrorMessage();

    LiveData<Integer> getErrorCode();
}
