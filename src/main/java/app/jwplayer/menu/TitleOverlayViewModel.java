/*
 * Controls the title overlay: title, description and poster image. attach resets the texts, takes
 * the visibility flags from the config and registers the listeners. Playlist-item events fill the
 * texts. Play, buffer, before-play and cast events recompute layer visibility from the provider's
 * v() result or an active cast session. Fullscreen hides the title and description, completion and
 * setup errors hide the layer, and ready shows it only when autostart is off.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.OverlayViewModel;

import player.bridge.PlayerController;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.CastEventRouter;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SetupEventRouter;
import player.events.AdEvent;
import player.events.CastEvent2;
import player.events.FullscreenEvent2;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SetupEvent;

public final class TitleOverlayViewModel extends BaseViewModel implements AdvertisingEvents.OnBeforePlayListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnBufferListener, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnReadyListener, VideoPlayerEvents.OnSetupErrorListener, OverlayViewModel {
  /**
   * Captured from the config in attach and read by onReady.
   */
  public boolean autostart;
  public androidx.lifecycle.MutableLiveData description;
  public androidx.lifecycle.MutableLiveData descriptionVisible;
  public androidx.lifecycle.MutableLiveData title;
  public androidx.lifecycle.MutableLiveData imageUrl;
  public androidx.lifecycle.MutableLiveData titleVisible;
  public PlaybackEventRouter playEvents;
  public PlaylistEventRouter playlistEvents;
  public AdEventDispatcher beforePlayEvents;
  public SetupEventRouter lifecycleEvents;
  public PlayerController player;
  /**
   * Last cast state from onCast; it is ORed into every visibility decision based on v().
   */
  public boolean castActive;
  public FullscreenEventDispatcher fullscreenEvents;
  public CastEventRouter castEvents;

  public TitleOverlayViewModel(final ControlsEventRouter controlsEvents) {
    super(controlsEvents);
  }

  @Override
  public final void attach(final PlayerConfig config) {
    super.attach(config);
    this.autostart = config.getAutostart();
    this.title.setValue("");
    this.description.setValue("");
    this.imageUrl.setValue("");
    // These flags come from the config, but onFullscreen later overwrites both regardless of them.
    this.titleVisible.setValue(config.getDisplayTitle());
    this.descriptionVisible.setValue(config.getDisplayDescription());
    this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
    this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
    this.playEvents.addListener(PlaybackEvent.PLAY, this);
    this.playEvents.addListener(PlaybackEvent.BUFFER, this);
    this.lifecycleEvents.addListener(SetupEvent.READY, this);
    this.lifecycleEvents.addListener(SetupEvent.SETUP_ERROR, this);
    this.beforePlayEvents.addListener(AdEvent.BEFORE_PLAY, this);
    this.fullscreenEvents.addListener(FullscreenEvent2.FULLSCREEN, this);
    this.castEvents.addListener(CastEvent2.CAST, this);
  }

  @Override
  public final void detach() {
    super.detach();
    this.playEvents.removeListener(PlaybackEvent.PLAY, this);
    this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
    this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
    this.lifecycleEvents.removeListener(SetupEvent.READY, this);
    this.lifecycleEvents.removeListener(SetupEvent.SETUP_ERROR, this);
    this.beforePlayEvents.removeListener(AdEvent.BEFORE_PLAY, this);
    this.playEvents.removeListener(PlaybackEvent.BUFFER, this);
    this.fullscreenEvents.removeListener(FullscreenEvent2.FULLSCREEN, this);
    this.castEvents.removeListener(CastEvent2.CAST, this);
  }

  @Override
  public final void release() {
    super.release();
    this.playEvents = null;
    this.playlistEvents = null;
    this.beforePlayEvents = null;
    this.lifecycleEvents = null;
    this.fullscreenEvents = null;
    this.castEvents = null;
    this.player = null;
  }

  @Override
  public final LiveData getTitle() {
    return this.title;
  }

  @Override
  public final LiveData getDescription() {
    return this.description;
  }

  @Override
  public final LiveData getImageUrl() {
    return this.imageUrl;
  }

  @Override
  public final LiveData isTitleVisible() {
    return this.titleVisible;
  }

  @Override
  public final LiveData isDescriptionVisible() {
    return this.descriptionVisible;
  }

  @Override
  public final void onBeforePlay(final BeforePlayEvent event) {
    // The layer shows when v() on the provider is true or casting is active, and hides otherwise.
    this.setUiLayerVisibility(((com.longtailvideo.jwplayer.f.b.j_2) this.player.playerCore.provider).v() || this.castActive);
  }

  @Override
  public final void onBuffer(final BufferEvent event) {
    this.setUiLayerVisibility(((com.longtailvideo.jwplayer.f.b.j_2) this.player.playerCore.provider).v() || this.castActive);
  }

  @Override
  public final void onCast(final CastEvent event) {
    // When casting ends while the player is paused, the layer is forced visible regardless of v().
    // For example, castActive true, an inactive event and state PAUSED give visible.
    if (this.castActive && !event.isActive() && this.player.playerModel.playerState == PlayerState.PAUSED) {
      this.setUiLayerVisibility(Boolean.TRUE);
      this.castActive = event.isActive();
    } else {
      // castActive is updated before the OR below, so the decision uses the new cast state.
      this.castActive = event.isActive();
      this.setUiLayerVisibility(((com.longtailvideo.jwplayer.f.b.j_2) this.player.playerCore.provider).v() || this.castActive);
    }
  }

  @Override
  public final void onFullscreen(final FullscreenEvent event) {
    // Entering fullscreen hides both texts, and leaving it shows both, even when the config had
    // turned them off.
    this.titleVisible.setValue(!event.getFullscreen());
    this.descriptionVisible.setValue(!event.getFullscreen());
  }

  @Override
  public final void onPlay(final PlayEvent event) {
    this.setUiLayerVisibility(((com.longtailvideo.jwplayer.f.b.j_2) this.player.playerCore.provider).v() || this.castActive);
  }

  @Override
  public final void onPlaylistComplete(final PlaylistCompleteEvent event) {
    this.setUiLayerVisibility(Boolean.FALSE);
  }

  @Override
  public final void onPlaylistItem(final PlaylistItemEvent event) {
    // Each null field becomes an empty string, so observers never receive null from this handler.
    String title = event.getPlaylistItem().getTitle();
    if (title == null) {
      title = "";
    }

    String description = event.getPlaylistItem().getDescription();
    if (description == null) {
      description = "";
    }

    String image = event.getPlaylistItem().getImage();
    if (image == null) {
      image = "";
    }

    this.title.setValue(title);
    this.description.setValue(description);
    // protocol-relative image URLs get an explicit scheme
    if (image.startsWith("//")) {
      // A value starting with two slashes gets "https:" put in front; other values pass through
      // unchanged.
      image = "https:".concat(image);
    }

    this.imageUrl.setValue(image);
  }

  @Override
  public final void onReady(final ReadyEvent event) {
    // With autostart on, the layer is hidden at ready; with it off, the layer is shown.
    this.setUiLayerVisibility(!this.autostart);
  }

  @Override
  public final void onSetupError(final SetupErrorEvent event) {
    // A setup error hides the layer, as playlist completion does.
    this.setUiLayerVisibility(Boolean.FALSE);
  }
}
