// Stand-in for the JW Player public API's ControlbarViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * The control bar: playback position and state, the buttons it shows and the actions behind them.
 */
public interface ControlbarViewModel extends IBaseViewModel {
    LiveData getCurrentPlaybackPosition();

    LiveData getPlaybackDuration();

    LiveData isMuted();

    LiveData isClosedCaptionsToggleVisible();

    LiveData isClosedCaptionActive();

    LiveData isSettingsAvailable();

    LiveData isLive();

    LiveData isDVR();

    LiveData isRelatedShelf();

    LiveData isRelatedModeNone();

    LiveData isMultiItemPlaylist();

    LiveData isPlaylistVisible();

    LiveData isNextPlaylistItemIconVisible();

    LiveData isFullScreen();

    LiveData getContentType();

    LiveData thumbnailPreview();

    LiveData thumbnailOnSeek();

    LiveData getBufferProgressPosition();

    LiveData getCueMarkers();

    LiveData getPlaybackRate();

    LiveData getClosedCaptionList();

    LiveData getSeekRange();

    LiveData isAtLiveEdge();

    LiveData isSeeking();

    LiveData isErrorMode();

    LiveData getUiState();

    LiveData isChapterTitleVisible();

    LiveData getCurrentChapterTitle();

    LiveData getChapterList();

    void setSuppressed(boolean suppressed);

    void dispatchControlBarVisibilityEvent(boolean show);

    void displayClick(boolean visible);

    void next();

    void onSettingsClicked();

    void openCaptionsMenu();

    void openPlaybackRatesMenu();

    void openPlaylistView();

    void play();

    void pause();

    void pauseControlsAutoHide();

    void seek(double position);

    void seekBack10Seconds();

    void setFullscreen(boolean fullscreen);

    void showChapterMenu();

    void toggleCaptions();

    void jumpToLiveEdge();
}
