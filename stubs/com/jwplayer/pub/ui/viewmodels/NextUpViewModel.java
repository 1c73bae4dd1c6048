// Stand-in for the JW Player public API's NextUpViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * The next-up card: the next item's title, thumbnail and the seconds left before it plays.
 */
public interface NextUpViewModel extends IBaseViewModel {
    LiveData<Integer> getNextUpTimeRemaining();

    LiveData<String> getTitle();

    LiveData<String> getThumbnailUrl();

    void closeNextUpView();

    void playNextPlaylistItem();

    boolean isShowingRelatedNextUps();
}
