// Stand-in for the JW Player SDK's public API (not served by any registry): the player interface that the embedded player implements.
package com.jwplayer.pub.api;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.List;
import java.util.Locale;

public interface JWPlayer {

    void setup(PlayerConfig config);

    boolean getFullscreen();

    PlayerState getState();

    double getPlaybackRate();

    boolean addListener(EventType type, EventListener listener);
    boolean addListeners(EventListener listener, EventType... types);
    void allowBackgroundAudio(boolean allow);
    void allowFullscreenPortrait(boolean allow);
    boolean allowsBackgroundAudio();
    void closeRelatedOverlay();
    boolean deregisterActivityForPip();
    boolean enterPictureInPictureMode();
    boolean exitPictureInPictureMode();
    double getAdPosition();
    boolean getAllowFullscreenPortrait();
    List getAudioTracks();
    int getBuffer();
    List<com.jwplayer.pub.api.media.captions.Caption> getCaptionsList();
    PlayerConfig getConfig();
    boolean getControls();
    int getCurrentAudioTrack();
    int getCurrentCaptions();
    int getCurrentQuality();
    double getDuration();
    ExoPlayerSettings getExoPlayerSettings();
    List getExternalMetadata();
    FriendlyAdObstructions getFriendlyAdObstructions();
    boolean getMute();
    List getPlaylist();
    int getPlaylistIndex();
    PlaylistItem getPlaylistItem(int index);
    double getPosition();
    List getQualityLevels();
    String getVersionCode();
    IBaseViewModel getViewModelForUiGroup(UiGroup group);
    VisualQualityEvent getVisualQuality();
    int getVolume();
    boolean isCaptionsRendering();
    boolean isControlBarVisible();
    boolean isForceControlsVisibility();
    boolean isInPictureInPictureMode();
    void next();
    void onPictureInPictureModeChanged(boolean inPip, Configuration configuration);
    void openAdClickthrough();
    void openRelatedOverlay();
    void pause();
    void pauseAd(boolean paused);
    void play();
    void playAd(String... tags);
    void playlistItem(int index);
    boolean registerActivityForPip(Activity activity, ActionBar actionBar);
    void removeAllListeners(EventListener listener);
    boolean removeListener(EventType type, EventListener listener);
    boolean removeListeners(EventListener listener, EventType... types);
    void removePlaylistItemCallbackListener();
    void seek(double position);
    void setAnalyticsListener(AnalyticsListener listener);
    void setCaptionsRendering(boolean rendering);
    void setControls(boolean visible);
    void setCurrentAudioTrack(int index);
    void setCurrentCaptions(Locale locale);
    void setCurrentQuality(int index);
    void setExternalLinkHandler(ExternalLinkHandler linkHandler);
    void setExternalMetadata(List metadata);
    void setForceControlsVisibility(boolean force);
    void setFullscreen(boolean fullscreen, boolean allowRotation);
    void setFullscreenHandler(FullscreenHandler fullscreenHandler);
    void setMute(boolean muted);
    void setPipAspectRatio(Rational rational);
    void setPipOnBackground(boolean enabled);
    void setPipSourceRectHint(Rect rect);
    void setPlaybackRate(double rate);
    void setPlaylistItemCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener callback);
    void setVolume(int volume);
    void skipAd();
    void skipAdBreak();
    void stop();
    void setMute();
    void setCurrentCaptions(int index);
    PlaylistItem getPlaylistItem();
    void setCurrentCaptions(String languageTag);

    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }
}
