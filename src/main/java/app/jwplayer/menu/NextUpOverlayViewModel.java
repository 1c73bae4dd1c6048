/*
 * Drives the related-content overlay that appears around playlist completion. Once attach
 * registers it for playlist, play, viewability and fullscreen events, it publishes its state to a
 * view as LiveData. When the playlist completes and related items exist, it enters discovery mode,
 * can run a countdown through the main-thread handler, and then plays the first related item. Feed
 * activity (shown, clicked, overlay toggles, auto-advance) is reported through the feed
 * controller. detach unregisters the listeners, and release nulls the collaborators and cancels
 * any pending countdown tick.
 */
package app.jwplayer.menu;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.PlaylistViewModel;
import com.longtailvideo.jwplayer.n.d;

import app.pianoid.CallbackAdapter;
import feed.FeedController;
import feed.FeedEventSink;
import app.json2.PlaylistParserUtil;
import tracking.FeedTracker;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import player.bridge.AudioTrackController;
import player.bridge.PlayerController;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.ViewableEventRouter;
import player.events.FullscreenEvent2;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.ViewableEvent2;
import playback.PlaybackController;

public final class NextUpOverlayViewModel extends BaseViewModel implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnViewableListener, PlaylistViewModel, d.a, androidx.activity.h_2.Owner {
  public boolean viewable;
  public final androidx.lifecycle.MutableLiveData currentPlaylistIndex;
  public final androidx.lifecycle.MutableLiveData playlist;
  /**
   * Three states read by setUiLayerVisibility: null until onPlaylistComplete decides, then true or
   * false; while null, feed items simply follow overlay visibility.
   */
  public Boolean autoplayEnabled = null;
  public String autoplayTextFormat;
  public String defaultNextUpText;
  /**
   * Seconds still to show in the countdown; runTask decrements it, and it is also passed to click,
   * shown and play reports.
   */
  public int autoplayCountdown;
  /**
   * Configured countdown length; startAutoplayTextUpdate uses it to set isCountdownActive, and
   * runTask passes it to the auto-advance report.
   */
  public int autoplayTimer;
  public int currentPage;
  public final androidx.lifecycle.MutableLiveData isInDiscoveryMode;
  public final com.jwplayer.b.e_2 autoplayController;
  public final ArrayList feedItems;
  /**
   * The same instance is given to postDelayed and to every removeCallbacks call, so cancelling a
   * pending tick depends on keeping this exact reference.
   */
  public final Runnable autoplayRunnable = new androidx.activity.h_2(this, 28);
  public List pageItems;
  public AudioTrackController playlistController;
  public final androidx.lifecycle.MutableLiveData nextUpText;
  public final androidx.lifecycle.MutableLiveData relatedPlaylist;
  public com.longtailvideo.jwplayer.o.a.a_2 feedSource;
  public final androidx.lifecycle.MutableLiveData isFullscreen;
  public FeedController feedController;
  public PlaylistEventRouter playlistEvents;
  public ViewableEventRouter viewableEvents;
  public PlaybackEventRouter playEvents;
  public FullscreenEventDispatcher fullscreenEvents;
  public PlayerController player;
  /**
   * Bound to the main looper so countdown ticks run on the main thread, where LiveData.setValue
   * must be called.
   */
  public final Handler mainHandler;
  public final androidx.lifecycle.MutableLiveData nextUpTitle;
  public final androidx.lifecycle.MutableLiveData isCountdownActive;
  public PlayerState playerState;
  public com.longtailvideo.jwplayer.f.k_2 fullscreenState;
  public final androidx.lifecycle.MutableLiveData hasAutoplay;

  public NextUpOverlayViewModel(final com.airbnb.lottie.network.b_2 config, final ControlsEventRouter controlsEventRouter, final PlaylistEventRouter playlistEvents, final ViewableEventRouter viewableEventRouter, final PlaybackEventRouter playEvents, final FullscreenEventDispatcher fullScreenEventDispatcher, final PlayerController playerController, final AudioTrackController audioTrackController, final com.longtailvideo.jwplayer.f.k_2 fullscreenModel, final ArrayList feedItems, final FeedController feedController, final PlaybackController autoplayController) {
    super(controlsEventRouter);
    this.currentPage = 0;
    this.autoplayCountdown = 0;
    this.viewable = false;
    this.pageItems = new ArrayList();
    this.playlist = new androidx.lifecycle.MutableLiveData();
    this.relatedPlaylist = new androidx.lifecycle.MutableLiveData();
    this.currentPlaylistIndex = new androidx.lifecycle.MutableLiveData();
    this.autoplayTimer = 0;
    this.isInDiscoveryMode = new androidx.lifecycle.MutableLiveData();
    this.isFullscreen = new androidx.lifecycle.MutableLiveData();
    this.isCountdownActive = new androidx.lifecycle.MutableLiveData();
    this.nextUpText = new androidx.lifecycle.MutableLiveData();
    this.nextUpTitle = new androidx.lifecycle.MutableLiveData();
    // Starts as FALSE rather than empty, so observers read a definite value before attach.
    this.hasAutoplay = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    this.feedSource = config;
    this.playlistEvents = playlistEvents;
    this.viewableEvents = viewableEventRouter;
    this.playEvents = playEvents;
    this.fullscreenEvents = fullScreenEventDispatcher;
    this.player = playerController;
    this.playlistController = audioTrackController;
    this.fullscreenState = fullscreenModel;
    this.feedItems = feedItems;
    this.feedController = feedController;
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.autoplayController = autoplayController;
  }

  @Override
  public final void attach(final PlayerConfig playerConfig) {
    super.attach(playerConfig);
    // The default text is restored whenever the countdown is cancelled. The format string is
    // filled with the remaining seconds as an integer argument.
    this.defaultNextUpText = this.feedSource.a();
    this.autoplayTextFormat = this.feedSource.b();
    this.playerState = PlayerState.IDLE;
    this.isInDiscoveryMode.setValue(Boolean.FALSE);
    this.isCountdownActive.setValue(Boolean.FALSE);
    this.feedController.listeners.add(this);
    this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
    this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
    this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST, this);
    this.viewableEvents.addListener(ViewableEvent2.VIEWABLE, this);
    this.fullscreenEvents.addListener(FullscreenEvent2.FULLSCREEN, this);
    this.playEvents.addListener(PlaybackEvent.PLAY, this);
    List<PlaylistItem> playlist = playerConfig.getPlaylist();
    int playlistIndex;
    // A null or empty playlist is stored as null with index -1, and setUiLayerVisibility then
    // keeps the overlay and feed items hidden.
    if (playlist != null && playlist.size() > 0) {
      this.playlist.setValue(playlist);
      playlistIndex = playerConfig.getPlaylistIndex();
    } else {
      this.playlist.setValue(null);
      playlistIndex = -1;
    }

    this.currentPlaylistIndex.setValue(playlistIndex);
    this.pageItems = new ArrayList();
    this.nextUpTitle.setValue("");
    this.hasAutoplay.setValue(Boolean.FALSE);
  }

  @Override
  public final Integer getAutoplayTimer() {
    return this.autoplayTimer;
  }

  @Override
  public final Integer getCurrentAutoplayTimerValue() {
    return this.autoplayCountdown;
  }

  @Override
  public final void exitFullscreen() {
    PlayerController player = this.player;
    if (player != null) {
      player.setFullscreen(false);
    }

  }

  @Override
  public final LiveData getCurrentPlaylistIndex() {
    return this.currentPlaylistIndex;
  }

  @Override
  public final LiveData getIsInDiscoveryMode() {
    return this.isInDiscoveryMode;
  }

  @Override
  public final LiveData getNextUpText() {
    return this.nextUpText;
  }

  @Override
  public final LiveData getNextUpTitle() {
    return this.nextUpTitle;
  }

  @Override
  public final LiveData getPlaylist() {
    return this.playlist;
  }

  @Override
  public final LiveData getRelatedPlaylist() {
    return this.relatedPlaylist;
  }

  @Override
  public final LiveData hasAutoplay() {
    return this.hasAutoplay;
  }

  @Override
  public final void detach() {
    super.detach();
    this.feedController.listeners.remove(this);
    this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
    this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST, this);
    this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
    this.viewableEvents.removeListener(ViewableEvent2.VIEWABLE, this);
    this.fullscreenEvents.removeListener(FullscreenEvent2.FULLSCREEN, this);
    this.playEvents.removeListener(PlaybackEvent.PLAY, this);
    // The related list is emptied in place without setValue, so observers are not notified. A
    // later onPlaylistComplete sees size 0 and stays out of discovery mode.
    LiveData related = this.relatedPlaylist;
    if (related.getValue() != null) {
      ((List)related.getValue()).clear();
    }

  }

  @Override
  public final LiveData isCountdownActive() {
    return this.isCountdownActive;
  }

  @Override
  public final LiveData isFullscreen() {
    return this.isFullscreen;
  }

  @Override
  public final void release() {
    super.release();
    this.playlistEvents = null;
    this.viewableEvents = null;
    this.playEvents = null;
    this.fullscreenEvents = null;
    this.player = null;
    this.feedController = null;
    this.playlistController = null;
    this.fullscreenState = null;
    this.feedSource = null;
    // Removing the callback stops a tick that is already queued from running after the
    // collaborators above have been nulled.
    this.mainHandler.removeCallbacks(this.autoplayRunnable);
  }

  @Override
  public final void a(final CallbackAdapter holder) {
    // Shows the title of the PlaylistItem held by the callback holder as the next-up title.
    String title = ((PlaylistItem)holder.target).getTitle();
    this.nextUpTitle.setValue(title);
  }

  @Override
  public final void b(final com.google.android.exoplayer2.text.cea.i_2 related) {
    this.relatedPlaylist.setValue(related.b);
  }

  @Override
  public final void c(final com.google.android.exoplayer2.text.cea.i_2 related) {
    this.isInDiscoveryMode.setValue(Boolean.TRUE);
    this.hasAutoplay.setValue(Boolean.TRUE);
    List items = related.b;
    if (items != null) {
      this.relatedPlaylist.setValue(items);
      this.currentPlaylistIndex.setValue(0);
    }

    RelatedConfig relatedConfig = this.feedController.relatedConfig;
    if (relatedConfig != null) {
      this.autoplayTimer = relatedConfig.getAutoPlayTimer();
    }

  }

  @Override
  public final void cancelAutoplayTextUpdate() {
    this.isCountdownActive.setValue(Boolean.FALSE);
    this.mainHandler.removeCallbacks(this.autoplayRunnable);
    if (this.feedController.relatedConfig != null) {
      this.nextUpText.setValue(this.defaultNextUpText);
    }

  }

  @Override
  public final void close() {
    this.hideOverlay("interaction");
  }

  @Override
  public final void onFeedClick(final PlaylistItem feedItem) {
    this.feedController.reportFeedClick("overlay", this.currentPage, this.pageItems, feedItem, this.viewable);
  }

  @Override
  public final void onFullscreen(final FullscreenEvent event) {
    Boolean fullscreen = event.getFullscreen();
    this.isFullscreen.setValue(fullscreen);
  }

  @Override
  public final void onPageChanged(final int currentPage, final List pageItems, final int itemPressed) {
    this.currentPage = currentPage;
    this.pageItems = pageItems;
    this.feedController.reportFeedShown("paged", "overlay", currentPage, pageItems, this.viewable, this.autoplayCountdown);
    if (currentPage != itemPressed) {
      this.cancelAutoplayTextUpdate();
    }

  }

  @Override
  public final void onPlay(final PlayEvent event) {
    this.close();
  }

  @Override
  public final void onPlaylist(final PlaylistEvent event) {
    this.isInDiscoveryMode.setValue(Boolean.FALSE);
    this.nextUpTitle.setValue("");
    this.playlist.setValue(event.getPlaylist());
  }

  @Override
  public final void onPlaylistComplete(final PlaylistCompleteEvent event) {
    RelatedConfig relatedConfig = this.feedController.relatedConfig;
    LiveData related = this.relatedPlaylist;
    boolean hasRelatedItems = related.getValue() != null && ((List)related.getValue()).size() > 0;
    if (relatedConfig != null && hasRelatedItems) {
      this.isInDiscoveryMode.setValue(Boolean.TRUE);
      this.currentPlaylistIndex.setValue(0);
      String onComplete = relatedConfig.getOnComplete();
      boolean autoplayShown;
      // "autoplay" and "none" both mark hasAutoplay true, but "none" leaves autoplayEnabled false.
      // "show" leaves hasAutoplay false with autoplayEnabled true, and any other value sets both
      // false.
      if (!onComplete.equals("autoplay") && !onComplete.equals("none")) {
        autoplayShown = false;
      } else {
        autoplayShown = true;
      }

      this.hasAutoplay.setValue(autoplayShown);
      this.autoplayEnabled = onComplete.equals("autoplay") || onComplete.equals("show");
      if (autoplayShown) {
        if (relatedConfig.getAutoPlayTimer() > 0) {
          int timer;
          // With "autoplay" and a timer of 10, the countdown starts at 10. With "none" and the
          // same timer, both timer and countdown are set to 0, so the countdown text carries no
          // number.
          if (this.autoplayEnabled) {
            timer = relatedConfig.getAutoPlayTimer();
          } else {
            timer = 0;
          }

          this.autoplayTimer = timer;
          this.autoplayCountdown = timer;
          this.startAutoplayTextUpdate();
        } else {
          // no countdown: advance to the first related item right away
          this.autoplayEnabled = Boolean.FALSE;
          // A timer of zero or less reports an auto-advance and plays related item 0 immediately.
          // A timer of 0 is reported with ui "nextup".
          this.sendAutoAdvanceReport(relatedConfig.getAutoPlayTimer());
          this.playPlaylistItem(0);
        }
      }

      // The overlay opens only for "autoplay" with a positive timer, or for "show".
      if (this.autoplayEnabled) {
        this.showOverlay("complete", "complete");
      }
    }
  }

  @Override
  public final void onPlaylistItem(final PlaylistItemEvent event) {
    Integer index = event.getIndex();
    this.currentPlaylistIndex.setValue(index);
    this.setUiLayerVisibility(Boolean.FALSE);
    this.nextUpText.setValue(this.defaultNextUpText);
    this.cancelAutoplayTextUpdate();
  }

  @Override
  public final void onRelatedPlaylistItemClicked(final int adapterPosition) {
    LiveData related = this.relatedPlaylist;
    // Out-of-range positions and a missing related list are ignored. Outside discovery mode, the
    // controller is first told about the items already shown.
    if (related.getValue() != null && adapterPosition < ((List)related.getValue()).size()) {
      if (!(Boolean)this.isInDiscoveryMode.getValue()) {
        FeedController controller = this.feedController;
        controller.updateItemsShown(controller.itemsShown);
      }

      PlaylistItem item = (PlaylistItem)((List)related.getValue()).get(adapterPosition);
      this.onFeedClick(item);
      this.hideOverlay("play");
      this.autoplayController.m(item, adapterPosition, this.autoplayCountdown);
    }
  }

  @Override
  public final void onViewable(final ViewableEvent event) {
    this.viewable = event.getViewability();
  }

  @Override
  public final void open() {
    this.showOverlay("interaction", "interaction");
  }

  public final void hideOverlay(final String trigger) {
    // Reports a hide only when the layer was visible, so repeated hides do not produce repeated
    // reports.
    if ((Boolean)this.uiLayerVisible.getValue()) {
      this.setUiLayerVisibility(Boolean.FALSE);
      this.feedController.reportOverlayToggle(trigger, false);
    }

  }

  public final void showOverlay(final String type, final String trigger) {
    // Unlike hideOverlay, both reports are sent even when the layer was already visible.
    if (!(Boolean)this.uiLayerVisible.getValue()) {
      this.setUiLayerVisibility(Boolean.TRUE);
    }

    this.feedController.reportOverlayToggle(type, true);
    this.feedController.reportFeedShown(trigger, "overlay", this.currentPage, this.pageItems, this.viewable, this.autoplayCountdown);
  }

  @Override
  public final void playPlaylistItem(final int track) {
    // In discovery mode, track indexes the related list and playback goes through
    // autoplayController. Otherwise track indexes the main playlist through playlistController.
    boolean discoveryMode = (Boolean)this.isInDiscoveryMode.getValue();
    if (!discoveryMode) {
      this.playlistController.playItem(track);
      this.hideOverlay("play");
    } else {
      PlaylistItem item = (PlaylistItem)((List)this.relatedPlaylist.getValue()).get(track);
      this.onFeedClick(item);
      this.hideOverlay("play");
      this.autoplayController.m(item, track, this.autoplayCountdown);
    }
  }

  public final void sendAutoAdvanceReport(final int autoPlayTimer) {
    String ui;
    // The ui field separates an immediate advance (timer 0, "nextup") from a countdown advance
    // (any other value, for example 5, gives "overlay").
    if (autoPlayTimer == 0) {
      ui = "nextup";
    } else {
      ui = "overlay";
    }

    FeedController controller = this.feedController;
    FeedTracker tracker = controller.tracker;
    String mode = controller.mode;
    List itemsShown = controller.itemsShown;
    PlaylistItem target = controller.target;
    JSONObject feedData = controller.feedData;
    String feedInstanceId = controller.feedInstanceId;
    String feedShownId = controller.feedShownId;
    JSONObject report = new JSONObject();
    PlaylistParserUtil serializer = new PlaylistParserUtil();
    try {
      report.put("mode", mode);
      report.put("feedData", feedData);
      report.put("feedShownId", feedShownId);
      report.put("itemsShown", serializer.serializeItems(itemsShown));
      report.put("ui", ui);
      // The target is serialised only when the controller holds one. If the JSON fails, the
      // exception is printed and the partly filled report is still sent.
      if (target != null) {
        report.put("target", serializer.toJson(target));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    ((FeedEventSink)tracker.sink).sendEvent("feedAutoAdvance", FeedTracker.buildPayload(report, feedInstanceId));
  }

  @Override
  public final void setUiLayerVisibility(final Boolean visibility) {
    // Without a playlist, both the layer and the feed items are forced hidden, whatever value is
    // requested.
    boolean hasPlaylist = this.playlist.getValue() != null;
    ArrayList items = this.feedItems;
    if (hasPlaylist) {
      boolean visible;
      if (visibility != null) {
        visible = visibility;
      } else {
        visible = false;
      }

      super.setUiLayerVisibility(visible);
      Boolean autoplay = this.autoplayEnabled;
      // feed items stay hidden while autoplay is enabled
      boolean itemsVisible;
      // When autoplayEnabled is null, items follow visible. When it is false, items show exactly
      // when visible. When it is true, items stay hidden even while the layer shows.
      if (autoplay != null) {
        if (!autoplay && visible) {
          itemsVisible = true;
        } else {
          itemsVisible = false;
        }
      } else {
        itemsVisible = visible;
      }

      ViewUtils.setVisible(items, itemsVisible);
      com.jwplayer.b.e_2 controller = this.autoplayController;
      if (visible) {
        // On show, the current state from fullscreenState is stored in playerState. On hide,
        // controller.a() runs only if that stored state was PLAYING and the current state no
        // longer is.
        this.playerState = this.fullscreenState.a();
        controller.b();
      } else {
        PlayerState previousState = this.playerState;
        PlayerState playing = PlayerState.PLAYING;
        if (previousState == playing && this.fullscreenState.a() != playing) {
          controller.a();
        }
      }
    } else {
      super.setUiLayerVisibility(Boolean.FALSE);
      ViewUtils.setVisible(items, false);
    }

  }

  @Override
  public final void startAutoplayTextUpdate() {
    Boolean active;
    // The countdown counts as active only for a positive timer. A timer of 0 (for example from
    // "none") shows the format string without a number.
    if (this.autoplayTimer > 0) {
      active = true;
    } else {
      active = false;
    }

    this.isCountdownActive.setValue(active);
    String format = this.autoplayTextFormat;
    int countdown = this.autoplayCountdown;
    String text;
    if (countdown > 0) {
      text = String.format(format, new Object[]{countdown});
    } else {
      text = format;
    }

    this.nextUpText.setValue(text);
    // Any queued tick is removed before the runnable is run synchronously, so starting twice does
    // not leave two tick chains posting.
    this.mainHandler.removeCallbacks(this.autoplayRunnable);
    this.autoplayRunnable.run();
  }

  /**
   * The autoplay countdown, run once a second: it shows the seconds left and plays the first
   * related item when they run out.
   */
  @Override
  public final void runTask(final int tag) {
    int countdown = this.autoplayCountdown;
    // The next tick is posted before the number is shown and decremented. Starting from 3,
    // successive calls show 3, 2 and 1. The fourth call finds 0, ends the chain, reports the
    // advance and plays related item 0.
    if (countdown > 0) {
      this.mainHandler.postDelayed(this.autoplayRunnable, 1000);
      String format = this.autoplayTextFormat;
      // A null format publishes null rather than throwing.
      this.nextUpText.setValue(format != null ? String.format(format, countdown) : null);
      this.autoplayCountdown = countdown - 1;
    } else {
      this.isCountdownActive.setValue(Boolean.FALSE);
      this.sendAutoAdvanceReport(this.autoplayTimer);
      this.playPlaylistItem(0);
    }
  }
}
