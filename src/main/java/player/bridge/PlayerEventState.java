/*
 * Keeps a snapshot of player state by overwriting fields from each player, ad and cast event it
 * listens for, so callers can read position, durations, tracks and playerState without querying
 * the player. A new playlist item resets the per-item fields, while ad end, completion, error,
 * idle and content play clear the ad fields. setControlsVisible rebuilds playerConfig. Fields
 * begin at Java defaults, so playerState is null and indices are 0 until the matching events
 * arrive.
 */
package player.bridge;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdCompleteEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.VolumeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

/**
 * A state machine to expose the state and properties of the player
 */
public final class PlayerEventState
        implements VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener,
        VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnSetupErrorListener, AdvertisingEvents.OnAdCompleteListener,
        AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener,
        AdvertisingEvents.OnAdTimeListener, AdvertisingEvents.OnAdBreakEndListener, CastingEvents.OnCastListener,
        VideoPlayerEvents.OnBufferChangeListener, VideoPlayerEvents.OnCaptionsChangedListener,
        VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnControlBarVisibilityListener,
        VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnIdleListener,
        VideoPlayerEvents.OnLevelsChangedListener, VideoPlayerEvents.OnLevelsListener, VideoPlayerEvents.OnMuteListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlaybackRateChangedListener,
        VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnSeekedListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnViewableListener,
        VideoPlayerEvents.OnVisualQualityListener, VideoPlayerEvents.OnVolumeListener,
        com.longtailvideo.jwplayer.f.k_2 {

  /**
   * Changed only by setControlsVisible; controlBarVisible is separate and follows control bar
   * visibility events.
   */
  public boolean controlsVisible;
  public int bufferPercent;
  public boolean castActive;
  /**
   * Updated only by content time and seek events; ad time goes to adPosition instead.
   */
  public double position;
  public double duration;
  public PlayerState playerState;
  /**
   * Set by an ad impression and cleared by break end, ad complete, content play, complete, error,
   * idle and a new playlist item.
   */
  public AdClient adClient;
  public PlaylistItem playlistItem;
  public boolean adPlaying;
  public boolean muted;
  public boolean controlBarVisible;
  public int audioTrackIndex;
  public int captionIndex;
  public List audioTracks;
  public boolean fullscreen;
  public int qualityIndex;
  /**
   * Filled from the content TimeEvent in onTime, so it keeps the last content duration while
   * onAdTime overwrites duration.
   */
  public double adDuration;
  public double adPosition;
  public int volume;
  public double playbackRate;
  public VisualQualityEvent visualQuality;
  public PlayerConfig playerConfig;
  public int playlistIndex;
  public List playlist;
  public List levels;
  public List captions;

  @Override
  public void onAdBreakEnd(AdBreakEndEvent event){
    // Restores the content duration after ads: content at 600 s sets both fields to 600, ad time
    // sets duration to 30, and this puts 600 back.
    duration = adDuration;
    adPlaying = false;
    adClient = null;
  }

  @Override
  public void onAdComplete(AdCompleteEvent event){
    // An IMA_DAI ad finishing leaves the state PLAYING; an ad from any other client marks it
    // COMPLETE.
    if (event.getClient() == AdClient.IMA_DAI) {
      playerState = PlayerState.PLAYING;
    } else {
      playerState = PlayerState.COMPLETE;
    }
    adPlaying = false;
    adClient = null;
    adPosition = 0;
  }

  @Override
  public void onAdImpression(AdImpressionEvent event){
    adClient = event.getClient();
  }
  @Override
  public void onAdPause(AdPauseEvent event)
  {
    playerState = PlayerState.PAUSED;
  }

  @Override
  public void onAdPlay(AdPlayEvent event)
  {
    playerState = PlayerState.PLAYING;
    adPlaying = true;
  }

  @Override
  public void onAdTime(AdTimeEvent event)
  {
    adPosition = event.getPosition();
    // During an ad, duration holds the ad's length until onAdBreakEnd restores it from adDuration.
    duration = event.getDuration();
    event.getDuration();
  }
  @Override
  public void onAudioTrackChanged(AudioTrackChangedEvent event)
  {
    audioTrackIndex = event.getCurrentTrack();
  }

  @Override
  public void onAudioTracks(AudioTracksEvent event)
  {
    audioTracks = event.getAudioTracks();
    // List and selection are replaced together so the index refers to the new list.
    audioTrackIndex = event.getCurrentTrackIndex();
  }



  @Override
  public void onBuffer(BufferEvent event)
  {
    playerState = PlayerState.BUFFERING;
  }

  @Override
  public void onBufferChange(BufferChangeEvent event)
  {
    bufferPercent = event.getBufferPercent();

  }

  @Override
  public void onCaptionsChanged(CaptionsChangedEvent event)
  {
    captionIndex = event.getCurrentTrack();
  }

  @Override
  public void onCaptionsList(CaptionsListEvent event)
  {
    captions = event.getCaptions();
    captionIndex = event.getCurrentCaptionIndex();
  }

  @Override
  public void onCast(CastEvent event)
  {
    castActive = event.isActive();
  }

  @Override
  public void onComplete(CompleteEvent event)
  {
    playerState = PlayerState.COMPLETE;
    adPlaying = false;
    adClient = null;
  }

  @Override
  public void onControlBarVisibilityChanged(ControlBarVisibilityEvent event)
  {
    controlBarVisible = event.isVisible();
  }

  @Override
  public void onError(ErrorEvent event)
  {
    playerState = PlayerState.ERROR;
    // Error, idle, complete and content play all end any ad, so adPlaying and adClient are reset
    // here too.
    adPlaying = false;
    adClient = null;
  }

  @Override
  public void onFullscreen(FullscreenEvent event)
  {
    fullscreen = event.getFullscreen();
  }

  @Override
  public void onIdle(IdleEvent event)
  {
    playerState = PlayerState.IDLE;
    adPlaying = false;
    adClient = null;
  }

  @Override
  public void onLevels(LevelsEvent event)
  {
    levels = event.getLevels();
    qualityIndex = event.getCurrentQualityIndex();
  }

  @Override
  public void onLevelsChanged(LevelsChangedEvent event)
  {
    qualityIndex = event.getCurrentQualityIndex();
  }

  @Override
  public void onMute(MuteEvent event)
  {
    muted = event.getMute();
  }

  @Override
  public void onPause(PauseEvent event)
  {
    playerState = PlayerState.PAUSED;
  }

  @Override
  public void onPlay(PlayEvent event)
  {
    playerState = PlayerState.PLAYING;
    adPlaying = false;
    adClient = null;
  }

  @Override
  public void onPlaybackRateChanged(PlaybackRateChangedEvent event)
  {
    playbackRate = event.getPlaybackRate();
  }

  @Override
  public void onPlaylist(PlaylistEvent event)
  {
    playlist = event.getPlaylist();
  }

  @Override
  public void onPlaylistItem(PlaylistItemEvent event)
  {
    playlistIndex = event.getIndex();
    playlistItem = event.getPlaylistItem();
    adPlaying = false;
    adClient = null;
    levels = null;
    audioTracks = null;
    visualQuality = null;
    captions = null;
    // -1 marks no selected quality, audio or caption track until the matching list event for the
    // new item arrives.
    qualityIndex = -1;
    audioTrackIndex = -1;
    captionIndex = -1;
    // Positions, durations and buffer restart at zero; playerState, volume, mute, fullscreen,
    // cast, playback rate and the playlist carry over.
    position = 0;
    adPosition = 0;
    adDuration = 0;
    duration = 0;
    bufferPercent = 0;
  }

  @Override
  public void onSeeked(SeekedEvent event)
  {
    // A seek sets position directly, before the next time event arrives.
    position = event.getPosition();
  }

  @Override
  public void onSetupError(SetupErrorEvent event)
  {
    playerState = PlayerState.ERROR;
  }

  @Override
  public void onTime(TimeEvent event)
  {
    position = event.getPosition();
    adDuration = event.getDuration();
    duration = event.getDuration();
  }

  @Override
  public void onViewable(ViewableEvent event)
  {
    event.getViewability();
  }

  @Override
  public void onVisualQuality(VisualQualityEvent event)
  {
    visualQuality = event;
  }

  @Override
  public void onVolume(VolumeEvent event)
  {
    volume = event.getVolume();
  }

  public void setControlsVisible(boolean show) {
    // Starts from the current UiConfig and only shows or hides PLAYER_CONTROLS_CONTAINER;
    // playerConfig must already be set or this throws NullPointerException.
    UiConfig newUiConfig = show
        ? new UiConfig.Builder(playerConfig.mUiConfig).show(UiGroup.PLAYER_CONTROLS_CONTAINER).build()
        : new UiConfig.Builder(playerConfig.mUiConfig).hide(UiGroup.PLAYER_CONTROLS_CONTAINER).build();
    PlayerConfig newPlayerConfig =
        new PlayerConfig.Builder(playerConfig).uiConfig(newUiConfig).build();

    // The field takes the rebuilt config, and controlsVisible is set after it so both agree once
    // the method returns.
    playerConfig = newPlayerConfig;

    controlsVisible = show;
  }
  /**
   * update and setVisible both forward here, so every path changes the config the same way.
   */
  public void update(boolean visible) {
    setControlsVisible(visible);
  }

  public void setVisible(boolean visible) {
    setControlsVisible(visible);
  }


  @Override
  public final void a(boolean muted) {
    this.muted = muted;
  }

  @Override
  public final PlayerState a() {
    return playerState;
  }
}
