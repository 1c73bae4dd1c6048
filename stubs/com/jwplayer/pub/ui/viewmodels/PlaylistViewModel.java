// Stand-in for the JW Player public API's PlaylistViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.List;

/**
 * The playlist and related (discovery) view, with the autoplay countdown to the next item.
 */
public interface PlaylistViewModel extends IBaseViewModel {
    Integer getAutoplayTimer();

    Integer getCurrentAutoplayTimerValue();

    LiveData getCurrentPlaylistIndex();

    LiveData getIsInDiscoveryMode();

    LiveData getNextUpText();

    LiveData getNextUpTitle();

    LiveData getPlaylist();

    LiveData getRelatedPlaylist();

    LiveData hasAutoplay();

    LiveData isCountdownActive();

    LiveData isFullscreen();

    void startAutoplayTextUpdate();

    void cancelAutoplayTextUpdate();

    void open();

    void close();

    void exitFullscreen();

    void playPlaylistItem(int track);

    void onRelatedPlaylistItemClicked(int adapterPosition);

    void onFeedClick(PlaylistItem feedItem);

    void onPageChanged(int currentPage, List pageItems, int itemPressed);
}
