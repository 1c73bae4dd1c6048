/*
 * Implements the JWPlayer API as a facade that forwards each call to one of many injected
 * collaborators and answers most getters from a shared PlayerEventState. Listener registration
 * maps each EventType ordinal to a per-category dispatcher or router, or to a metadata handler's
 * own listener collection. Commands for the web player are sent as JavaScript text through a
 * bridge's evaluate method, while picture-in-picture, fullscreen, controls and captions calls go
 * to their handlers or view models. The constructor subscribes to resume, pause and destroy
 * lifecycle events and notifies the plugin listener set, which a() and b() notify again, b() only
 * outside picture-in-picture. onDestroy sets destroyed, after which setup does nothing, and
 * releases the UI view models and the analytics attachment.
 */
package player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.cast.CastHolder;
import app.cast.CastPlugin;
import app.cast.CastTask;
import app.player2.ControlsManager;
import app.player2.ControlsVisibilityManager;
import app.player2.UiGroupHelper;
import app.player4.ErrorEventBridge;
import app.jwplayer.menu.AdControlsViewModel;
import app.jwplayer.menu.BaseViewModel;
import app.jwplayer.menu.NextUpOverlayViewModel;
import app.jwplayer.menu.PlayerControlsViewModel;
import app.jwplayer.menu.PlayerViewModel;
import app.jwplayer.menu.TitleOverlayViewModel;
import app.playback.ViewabilityReporter;
import app.task.TaskRunnable;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.MediaInfo;
import com.google.firebase.firestore.remote.DispatchRunnable;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.e_2;
import com.jwplayer.lifecycle.f_2;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.FriendlyAdObstructions;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.c.l_2;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.dortedex.abc.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

import playback.metadata.ExternalMetadataHandler;
import playback.pip.PipHandler;

import player.bridge.AudioTrackController;
import player.bridge.JsControlCommands;
import player.bridge.JsPlaylistBridge;
import player.bridge.PlayerController;
import player.bridge.PlayerEventState;
import player.bridge.SetupDispatcher;
import android.webkit.WebView;
import player.control.AdClickCallback;
import player.control.PlaybackController;
import app.lifecycle.LifecycleEvent;
import player.media.AnalyticsHolder;
import player.media.EventMessageHandler;
import player.media.TimedMetadataHandler;
import licensing.PlayerMode;
import player.plugins.PluginListener;
import player.quality.QualitySelector;
import util.StringUtils;
import player.util.UiRegistry;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.AudioTrackEventDispatcher;
import player.eventdispatch.BufferEventDispatcher;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.CastEventRouter;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.LevelEventDispatcher;
import player.eventdispatch.MetaEventRouter;
import player.eventdispatch.MuteVolumeEventRouter;
import player.eventdispatch.PipEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.RelatedEventDispatcher;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.eventdispatch.ViewableEventRouter;

import player.events.AdEvent;
import player.events.AudioTrackEvent;
import player.events.BufferChangeEvent2;
import player.events.CaptionEvent;
import player.events.CastEvent2;
import player.events.ControlsEvent2;
import player.events.FullscreenEvent2;
import player.events.LevelsEvent2;
import player.events.MetaEvent2;
import player.events.PipEvent;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.RelatedEvent;
import player.events.SeekEvent2;
import player.events.SetupEvent;
import player.events.ViewableEvent2;
import player.events.VolumeEvent2;

import web.bridge.BridgeTask;

public final class PlayerImpl implements com.jwplayer.lifecycle.d_2, e_2, f_2, JWPlayer {
   /**
    * Written only by onDestroy in this class; setup reads it and returns without doing anything
    * once it is true, so a destroyed instance cannot be set up again.
    */
   public boolean destroyed;
   /**
    * Holds the last value given to allowFullscreenPortrait; getAllowFullscreenPortrait returns
    * this copy, never asking the fullscreen handler.
    */
   public boolean fullscreenPortraitAllowed;
   /**
    * Raw set of plugin listeners, iterated as l_2 in the constructor, a() and b(). As a
    * CopyOnWriteArraySet it keeps one entry per listener however often it is added, and each loop
    * walks a snapshot, so an entry added during a loop is not visited by that loop.
    */
   public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
   /**
    * Starts true and is changed only by setCaptionsRendering, which copies the subtitle
    * container's real visibility; when that view is missing the flag keeps its old value.
    */
   public boolean captionsRendering = true;
   /**
    * Used to post bridge tasks and PiP registration work; API calls that post through it return
    * before that work has run.
    */
   public final Handler handler;
   public final JWPlayerView playerView;
   public final PlayerController playerController;
   public final PlayerEventState eventState;
   /**
    * Its field c holds the FullscreenHandler stored by setFullscreenHandler and is null until
    * then, which is why allowFullscreenPortrait and setFullscreen check it before use.
    */
   public final com.google.android.exoplayer2.d_2 fullscreenHolder;
   public final ExternalMetadataHandler externalMetadataHandler;
   /**
    * Four fields share the AudioTrackController type: playlistItemController, volumeController,
    * audioTrackController and captionsController. Their roles come only from which constructor
    * argument fills each one, so swapping arguments at the call site would silently redirect
    * playlist, mute, audio or caption calls.
    */
   public final AudioTrackController playlistItemController;
   public final JsControlCommands jsControlCommands;
   public final AdClickCallback adClickCallback;
   public final AudioTrackController volumeController;
   public final TimedMetadataHandler timedMetadataHandler;
   public final JsPlaylistBridge playlistBridge;
   public final EventMessageHandler eventMessageHandler;
   public final ExoPlayerSettingImpl exoPlayerSettings;
   public final FriendlyAdObstructionsImpl friendlyAdObstructions;
   public final ViewabilityReporter viewabilityReporter;
   public final ErrorEventBridge errorEventBridge;
   /**
    * viewabilityRouter and viewableEventRouter are both added to the reporter in a() and removed
    * in onDestroy; only viewableEventRouter receives API listeners, for ordinal 13.
    */
   public final ViewableEventRouter viewabilityRouter;
   public final PlaybackEventRouter playbackEventRouter;
   public final AdEventDispatcher adEventDispatcher;
   public final AudioTrackEventDispatcher audioTrackEventDispatcher;
   public final BufferEventDispatcher bufferEventDispatcher;
   public final CaptionEventDispatcher captionEventDispatcher;
   public final ControlsEventRouter controlsEventRouter;
   public final MetaEventRouter metaEventRouter;
   public final PlaylistEventRouter playlistEventRouter;
   public final LevelEventDispatcher levelEventDispatcher;
   public final RelatedEventDispatcher relatedEventDispatcher;
   public final PipEventRouter pipEventRouter;
   public final SeekEventDispatcher seekEventDispatcher;
   public final ViewableEventRouter viewableEventRouter;
   public final MuteVolumeEventRouter muteVolumeEventRouter;
   public final SetupEventRouter setupEventRouter;
   public final FullscreenEventDispatcher fullscreenEventDispatcher;
   public final CastEventRouter castEventRouter;
   public final ControlsManager controlsManager;
   public final ControlsVisibilityManager controlsVisibilityManager;
   public final UiRegistry uiRegistry;
   public final PipHandler pipHandler;
   public final AnalyticsHolder analyticsHolder;
   public final QualitySelector qualitySelector;
   public final AudioTrackController audioTrackController;
   public final AudioTrackController captionsController;
   public final PlaybackController playbackController;

   /**
    * Stores each collaborator as a field, then wires lifecycle and plugin notifications.
    * dispatcher, tracker and pluginListener are used only inside this constructor and are not kept
    * as fields.
    */
   public PlayerImpl(LifecycleEventDispatcher dispatcher, Handler handler, JWPlayerView playerView, WebView handlerConfig, PlayerController playerController, androidx.work.impl.constraints.trackers.h_2 tracker, PlayerEventState eventState, com.google.android.exoplayer2.d_2 fullscreenHolder, ExternalMetadataHandler externalMetadataHandler, TimedMetadataHandler timedMetadataHandler, JsPlaylistBridge playlistBridge, EventMessageHandler eventMessageHandler, ExoPlayerSettingImpl exoPlayerSettings, FriendlyAdObstructionsImpl friendlyAdObstructions, PluginListener pluginListener, ViewabilityReporter viewabilityReporter, ErrorEventBridge errorEventBridge, ViewableEventRouter viewabilityRouter, PlaybackEventRouter playbackEventRouter, AdEventDispatcher adEventDispatcher, AudioTrackEventDispatcher audioTrackEventDispatcher, BufferEventDispatcher bufferEventDispatcher, CaptionEventDispatcher captionEventDispatcher, ControlsEventRouter controlsEventRouter, MetaEventRouter metaEventRouter, PlaylistEventRouter playlistEventRouter, LevelEventDispatcher levelEventDispatcher, RelatedEventDispatcher relatedEventDispatcher, PipEventRouter pipEventRouter, SeekEventDispatcher seekEventDispatcher, ViewableEventRouter viewableEventRouter, MuteVolumeEventRouter muteVolumeEventRouter, SetupEventRouter setupEventRouter, FullscreenEventDispatcher fullscreenEventDispatcher, CastEventRouter castEventRouter, ControlsManager controlsManager, ControlsVisibilityManager controlsVisibilityManager, UiRegistry uiRegistry, PipHandler pipHandler, AnalyticsHolder analyticsHolder, AudioTrackController playlistItemController, JsControlCommands jsControlCommands, AdClickCallback adClickCallback, QualitySelector qualitySelector, AudioTrackController audioTrackController, AudioTrackController captionsController, QualitySelector alternateQualitySelector, AudioTrackController volumeController, PlaybackController playbackController) {
      this.handler = handler;
      this.playerView = playerView;
      this.playerController = playerController;
      this.eventState = eventState;
      this.fullscreenHolder = fullscreenHolder;
      this.externalMetadataHandler = externalMetadataHandler;
      this.playlistItemController = playlistItemController;
      this.jsControlCommands = jsControlCommands;
      this.adClickCallback = adClickCallback;
      this.volumeController = volumeController;
      this.timedMetadataHandler = timedMetadataHandler;
      this.playlistBridge = playlistBridge;
      this.eventMessageHandler = eventMessageHandler;
      this.exoPlayerSettings = exoPlayerSettings;
      this.friendlyAdObstructions = friendlyAdObstructions;
      this.viewabilityReporter = viewabilityReporter;
      this.errorEventBridge = errorEventBridge;
      this.viewabilityRouter = viewabilityRouter;
      this.playbackEventRouter = playbackEventRouter;
      this.adEventDispatcher = adEventDispatcher;
      this.audioTrackEventDispatcher = audioTrackEventDispatcher;
      this.bufferEventDispatcher = bufferEventDispatcher;
      this.captionEventDispatcher = captionEventDispatcher;
      this.controlsEventRouter = controlsEventRouter;
      this.metaEventRouter = metaEventRouter;
      this.playlistEventRouter = playlistEventRouter;
      this.levelEventDispatcher = levelEventDispatcher;
      this.relatedEventDispatcher = relatedEventDispatcher;
      this.pipEventRouter = pipEventRouter;
      this.seekEventDispatcher = seekEventDispatcher;
      this.viewableEventRouter = viewableEventRouter;
      this.muteVolumeEventRouter = muteVolumeEventRouter;
      this.setupEventRouter = setupEventRouter;
      this.fullscreenEventDispatcher = fullscreenEventDispatcher;
      this.castEventRouter = castEventRouter;
      this.controlsManager = controlsManager;
      this.controlsVisibilityManager = controlsVisibilityManager;
      this.uiRegistry = uiRegistry;
      this.pipHandler = pipHandler;
      this.analyticsHolder = analyticsHolder;
      this.qualitySelector = qualitySelector;
      this.audioTrackController = audioTrackController;
      this.captionsController = captionsController;
      this.playbackController = playbackController;
      // Registers this instance for exactly three lifecycle events; onDestroy below is the handler
      // this class defines by name.
      dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
      dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
      dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
      // The tracker task is posted, not run inline, so it executes later on the handler's thread;
      // if that is the constructing thread, it runs only after the constructor returns.
      handler.post(new BridgeTask(tracker, 1));
      this.listeners.add(pluginListener);

      // The set starts empty, so after the previous line it holds pluginListener, and c() is
      // called on that one entry.
      for(l_2 listener : (CopyOnWriteArraySet<l_2>)this.listeners) {
         listener.c();
      }

   }

   /**
    * Attaches both viewable routers to the reporter, the same pair that onDestroy detaches, then
    * calls e() on every plugin listener in the set.
    */
   @Override
   public final void a() {
      ViewabilityReporter reporter = this.viewabilityReporter;
      reporter.viewableListeners.add(this.viewabilityRouter);
      reporter.viewableListeners.add(this.viewableEventRouter);

      for(l_2 listener : (CopyOnWriteArraySet<l_2>)this.listeners) {
         listener.e();
      }

   }

   /**
    * Returns the chosen dispatcher's own result, or false for any ordinal with no case: 44 and
    * anything above 66. Ordinals 14 to 16 skip the dispatchers and add straight to a handler's
    * listener collection after a cast, so a listener lacking the matching VideoPlayerEvents
    * interface throws ClassCastException there instead of returning false.
    */
   @Override
   public final boolean addListener(EventType type, EventListener listener) {
      // Cases are EventType ordinals.
      switch(type.ordinal()) {
         // The order of cases does not matter in a switch; they are grouped by target, with 22 to
         // 43 all going to adEventDispatcher and 45 to 66 mostly to the playback, seek, level and
         // volume routers.
         case 19:
            return this.relatedEventDispatcher.a(RelatedEvent.PLAY, listener);
         case 21:
            return this.relatedEventDispatcher.a(RelatedEvent.CLOSE, listener);
         case 20:
            return this.relatedEventDispatcher.a(RelatedEvent.OPEN, listener);
         case 0:
            return this.captionEventDispatcher.a(CaptionEvent.CAPTION_TEXT, listener);
         case 1:
            return this.captionEventDispatcher.a(CaptionEvent.CAPTIONS_LIST, listener);
         case 2:
            return this.captionEventDispatcher.a(CaptionEvent.CAPTIONS_CHANGED, listener);
         case 3:
            return this.metaEventRouter.a(MetaEvent2.META, listener);
         case 66:
            return this.metaEventRouter.a(MetaEvent2.METADATA_CUE_PARSED, listener);
         case 4:
            return this.bufferEventDispatcher.a(BufferChangeEvent2.BUFFER_CHANGE, listener);
         case 5:
            return this.controlsEventRouter.a(ControlsEvent2.CONTROLS, listener);
         case 6:
            return this.controlsEventRouter.a(ControlsEvent2.CONTROLBAR_VISIBILITY, listener);
         case 7:
            return this.playlistEventRouter.a(PlaylistEvent2.PLAYLIST_COMPLETE, listener);
         case 8:
            return this.playbackEventRouter.a(PlaybackEvent.COMPLETE, listener);
         case 9:
            return this.controlsEventRouter.a(ControlsEvent2.DISPLAY_CLICK, listener);
         case 10:
            return this.playbackEventRouter.a(PlaybackEvent.FIRST_FRAME, listener);
         case 11:
            return this.seekEventDispatcher.a(SeekEvent2.SEEKED, listener);
         case 12:
            return this.playbackEventRouter.a(PlaybackEvent.PLAYBACK_RATE_CHANGED, listener);
         case 13:
            return this.viewableEventRouter.a(ViewableEvent2.VIEWABLE, listener);
         // The cast happens before add, so a wrong listener type fails before the collection is
         // touched.
         case 14: {
            VideoPlayerEvents.OnInPlaylistTimedMetadataListener metadataListener = (VideoPlayerEvents.OnInPlaylistTimedMetadataListener)listener;
            return this.timedMetadataHandler.listeners.add(metadataListener);
         }
         case 15: {
            VideoPlayerEvents.OnEventMessageMetadataListener metadataListener = (VideoPlayerEvents.OnEventMessageMetadataListener)listener;
            return this.eventMessageHandler.listeners.add(metadataListener);
         }
         case 16: {
            VideoPlayerEvents.OnExternalMetadataListener metadataListener = (VideoPlayerEvents.OnExternalMetadataListener)listener;
            return this.externalMetadataHandler.metadataListeners.add(metadataListener);
         }
         case 17:
            return this.pipEventRouter.a(PipEvent.OPEN, listener);
         case 18:
            return this.pipEventRouter.a(PipEvent.CLOSE, listener);
         case 45:
            return this.setupEventRouter.a(SetupEvent.READY, listener);
         case 46:
            return this.setupEventRouter.a(SetupEvent.SETUP_ERROR, listener);
         case 47:
            return this.playlistEventRouter.a(PlaylistEvent2.PLAYLIST, listener);
         case 48:
            return this.playlistEventRouter.a(PlaylistEvent2.PLAYLIST_ITEM, listener);
         case 49:
            return this.playbackEventRouter.a(PlaybackEvent.PLAY, listener);
         case 50:
            return this.playbackEventRouter.a(PlaybackEvent.PAUSE, listener);
         case 51:
            return this.playbackEventRouter.a(PlaybackEvent.BUFFER, listener);
         case 52:
            return this.playbackEventRouter.a(PlaybackEvent.IDLE, listener);
         case 53:
            return this.playbackEventRouter.a(PlaybackEvent.WARNING, listener);
         case 54:
            return this.playbackEventRouter.a(PlaybackEvent.ERROR, listener);
         case 55:
            return this.seekEventDispatcher.a(SeekEvent2.SEEK, listener);
         case 56:
            return this.seekEventDispatcher.a(SeekEvent2.TIME, listener);
         case 57:
            return this.fullscreenEventDispatcher.a(FullscreenEvent2.FULLSCREEN, listener);
         case 58:
            return this.castEventRouter.a(CastEvent2.CAST, listener);
         case 59:
            return this.levelEventDispatcher.a(LevelsEvent2.LEVELS, listener);
         case 60:
            return this.levelEventDispatcher.a(LevelsEvent2.LEVELS_CHANGED, listener);
         case 61:
            return this.levelEventDispatcher.a(LevelsEvent2.VISUAL_QUALITY, listener);
         case 62:
            return this.audioTrackEventDispatcher.a(AudioTrackEvent.AUDIO_TRACKS, listener);
         case 63:
            return this.muteVolumeEventRouter.a(VolumeEvent2.MUTE, listener);
         case 64:
            return this.muteVolumeEventRouter.a(VolumeEvent2.VOLUME, listener);
         case 65:
            return this.audioTrackEventDispatcher.a(AudioTrackEvent.AUDIO_TRACK_CHANGED, listener);
         case 24:
            return this.adEventDispatcher.a(AdEvent.AD_BREAK_START, listener);
         case 25:
            return this.adEventDispatcher.a(AdEvent.AD_BREAK_END, listener);
         case 26:
            return this.adEventDispatcher.a(AdEvent.AD_BREAK_IGNORED, listener);
         case 27:
            return this.adEventDispatcher.a(AdEvent.AD_CLICK, listener);
         case 28:
            return this.adEventDispatcher.a(AdEvent.AD_COMPANIONS, listener);
         case 33:
            return this.adEventDispatcher.a(AdEvent.AD_LOADED, listener);
         case 34:
            return this.adEventDispatcher.a(AdEvent.AD_LOADED_XML, listener);
         case 29:
            return this.adEventDispatcher.a(AdEvent.AD_COMPLETE, listener);
         case 30:
            return this.adEventDispatcher.a(AdEvent.AD_ERROR, listener);
         case 32:
            return this.adEventDispatcher.a(AdEvent.AD_WARNING, listener);
         case 31:
            return this.adEventDispatcher.a(AdEvent.AD_IMPRESSION, listener);
         case 35:
            return this.adEventDispatcher.a(AdEvent.AD_META, listener);
         case 36:
            return this.adEventDispatcher.a(AdEvent.AD_PAUSE, listener);
         case 37:
            return this.adEventDispatcher.a(AdEvent.AD_PLAY, listener);
         case 38:
            return this.adEventDispatcher.a(AdEvent.AD_REQUEST, listener);
         case 39:
            return this.adEventDispatcher.a(AdEvent.AD_SCHEDULE, listener);
         case 40:
            return this.adEventDispatcher.a(AdEvent.AD_SKIPPED, listener);
         case 41:
            return this.adEventDispatcher.a(AdEvent.AD_STARTED, listener);
         case 42:
            return this.adEventDispatcher.a(AdEvent.AD_TIME, listener);
         case 23:
            return this.adEventDispatcher.a(AdEvent.BEFORE_PLAY, listener);
         case 22:
            return this.adEventDispatcher.a(AdEvent.BEFORE_COMPLETE, listener);
         case 43:
            return this.adEventDispatcher.a(AdEvent.AD_VIEWABLE_IMPRESSION, listener);
         default:
            return false;
      }
   }

   /**
    * Every type is attempted even after one fails, so earlier and later registrations still take
    * effect. The result is true only if each addListener call returned true, and an empty types
    * array gives true. Example: a PLAY type plus a type with no case registers the PLAY listener
    * and returns false.
    */
   @Override
   public final boolean addListeners(EventListener listener, EventType... types) {
      boolean allAdded = true;

      for(EventType type : types) {
         if (this.addListener(type, listener) && allAdded) {
            allAdded = true;
         } else {
            allAdded = false;
         }
      }

      return allAdded;
   }

   /**
    * Only writes the player controller's flag; allowsBackgroundAudio reads the same field back.
    */
   @Override
   public final void allowBackgroundAudio(boolean allow) {
      this.playerController.backgroundAudioAllowed = allow;
   }

   /**
    * The flag is recorded even when no handler is set; setFullscreenHandler does not pass the
    * stored value on, so a handler set later is not told of an earlier call.
    */
   @Override
   public final void allowFullscreenPortrait(boolean allow) {
      this.fullscreenPortraitAllowed = allow;
      FullscreenHandler fullscreenHandler = (FullscreenHandler)this.fullscreenHolder.c;
      if (fullscreenHandler != null) {
         fullscreenHandler.onAllowFullscreenPortraitChanged(allow);
      }

   }

   @Override
   public final boolean allowsBackgroundAudio() {
      return this.playerController.backgroundAudioAllowed;
   }

   /**
    * While the PiP handler reports picture-in-picture, d() is not called on the plugin listeners,
    * so they see it only outside picture-in-picture.
    */
   @Override
   public final void b() {
      if (!this.pipHandler.isInPip()) {
         for(l_2 listener : (CopyOnWriteArraySet<l_2>)this.listeners) {
            listener.d();
         }
      }

   }

   /**
    * Does nothing when no PLAYLIST view model is registered or the current UI config does not
    * display the playlist; otherwise it casts the view model to NextUpOverlayViewModel and hides
    * it with the tag "api". openRelatedOverlay uses the same checks to show it.
    */
   @Override
   public final void closeRelatedOverlay() {
      UiGroup group = UiGroup.PLAYLIST;
      ControlsManager manager = this.controlsManager;
      BaseViewModel viewModel;
      if (manager.groups.containsKey(group)) {
         viewModel = (BaseViewModel)manager.groups.get(group);
      } else {
         viewModel = null;
      }

      UiConfig uiConfig = this.eventState.playerConfig.getUiConfig();
      if (viewModel != null && uiConfig.isPlaylistDisplayed()) {
         ((NextUpOverlayViewModel)viewModel).hideOverlay("api");
      }

   }

   /**
    * Always returns true at once; the real deregistration is a BridgeTask posted to the handler
    * and runs after this method returns. onDestroy calls this too.
    */
   @Override
   public final boolean deregisterActivityForPip() {
      this.handler.post(new BridgeTask(this, 2));
      return true;
   }

   @Override
   public final boolean enterPictureInPictureMode() {
      return this.pipHandler.enterPip();
   }

   /**
    * Three outcomes. Below API 26, or when PiP is unsupported, it warns 309101 and returns false.
    * With support, a registered activity in PiP is brought back and true is returned; otherwise
    * false is returned, with warning 309102 only when no activity was registered, and no warning
    * when one is registered but simply not in PiP.
    */
   @Override
   public final boolean exitPictureInPictureMode() {
      PipHandler pip = this.pipHandler;
      ErrorEventBridge errorReporter = pip.errorReporter;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pip.isPipSupported()) {
         if (pip.activity != null && pip.isInPip()) {
            ActionBar actionBar = pip.actionBar;
            if (actionBar != null) {
               actionBar.show();
            }

            // The intent targets the registered activity's own class with
            // FLAG_ACTIVITY_REORDER_TO_FRONT, so a running instance of it is moved forward rather
            // than a second one being started.
            Intent intent = new Intent();
            Activity activity = pip.activity;
            intent.setClass(activity, activity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            pip.activity.startActivity(intent);
            // The concatenation yields playerInstance.trigger('close', {}); the same script
            // onPictureInPictureModeChanged sends when PiP is left, so the web player is told in
            // both paths.
            pip.jsBridge.bridge.evaluate("playerInstance.".concat("trigger('close', {});"), true);
            return true;
         }

         if (pip.activity == null) {
            errorReporter.reportWarning(309102, "Error Code: 309102 Activity was not registered for picture in picture");
         }

         return false;
      }

      errorReporter.reportWarning(309101, "Error Code: 309101 Picture in picture is not supported");
      return false;
   }

   /**
    * This and the plain getters below read eventState fields as they stand; none of them queries
    * the player, so they return whatever the event state last stored.
    */
   @Override
   public final double getAdPosition() {
      return this.eventState.adPosition;
   }

   @Override
   public final boolean getAllowFullscreenPortrait() {
      return this.fullscreenPortraitAllowed;
   }

   @Override
   public final List getAudioTracks() {
      return this.eventState.audioTracks;
   }

   @Override
   public final int getBuffer() {
      return this.eventState.bufferPercent;
   }

   @Override
   public final List getCaptionsList() {
      return this.eventState.captions;
   }

   @Override
   public final PlayerConfig getConfig() {
      return this.eventState.playerConfig;
   }

   @Override
   public final boolean getControls() {
      return this.eventState.controlsVisible;
   }

   @Override
   public final int getCurrentAudioTrack() {
      return this.eventState.audioTrackIndex;
   }

   @Override
   public final int getCurrentCaptions() {
      return this.eventState.captionIndex;
   }

   @Override
   public final int getCurrentQuality() {
      return this.eventState.qualityIndex;
   }

   @Override
   public final double getDuration() {
      return this.eventState.duration;
   }

   @Override
   public final ExoPlayerSettings getExoPlayerSettings() {
      return this.exoPlayerSettings;
   }

   /**
    * Returns a new list of the keys of metadataStates, so changing the returned list does not
    * affect the handler; returns null if the handler is null.
    */
   @Override
   public final List getExternalMetadata() {
      ExternalMetadataHandler metadataHandler = this.externalMetadataHandler;
      if (metadataHandler == null) {
         return null;
      }

      return new ArrayList<>(metadataHandler.metadataStates.keySet());
   }

   @Override
   public final FriendlyAdObstructions getFriendlyAdObstructions() {
      return this.friendlyAdObstructions;
   }

   @Override
   public final boolean getFullscreen() {
      return this.eventState.fullscreen;
   }

   @Override
   public final boolean getMute() {
      return this.eventState.muted;
   }

   @Override
   public final double getPlaybackRate() {
      return this.eventState.playbackRate;
   }

   @Override
   public final List getPlaylist() {
      return this.eventState.playlist;
   }

   @Override
   public final int getPlaylistIndex() {
      return this.eventState.playlistIndex;
   }

   /**
    * Returns null when no playlist is stored; an index outside 0 to size minus 1 makes List.get
    * throw IndexOutOfBoundsException rather than return null.
    */
   @Override
   public final PlaylistItem getPlaylistItem(int index) {
      List playlist = this.eventState.playlist;
      if (playlist != null) {
         return (PlaylistItem)playlist.get(index);
      }

      return null;
   }

   @Override
   public final double getPosition() {
      return this.eventState.position;
   }

   @Override
   public final List getQualityLevels() {
      return this.eventState.levels;
   }

   @Override
   public final PlayerState getState() {
      return this.eventState.playerState;
   }

   /**
    * Always returns the fixed prefix followed by the digit 2, giving "4.21.0+2"; boxing the 2 as
    * an Integer does not change its string form.
    */
   @Override
   public final String getVersionCode() {
      StringBuilder version = new StringBuilder("4.21.0+");
      version.append(String.valueOf(Integer.valueOf(2)));
      return version.toString();
   }

   /**
    * Returns null for any group the controls manager has not registered, rather than throwing.
    */
   @Override
   public final IBaseViewModel getViewModelForUiGroup(UiGroup group) {
      ControlsManager manager = this.controlsManager;
      if (manager.groups.containsKey(group)) {
         return (BaseViewModel)manager.groups.get(group);
      }

      return null;
   }

   @Override
   public final VisualQualityEvent getVisualQuality() {
      return this.eventState.visualQuality;
   }

   @Override
   public final int getVolume() {
      return this.eventState.volume;
   }

   @Override
   public final boolean isCaptionsRendering() {
      return this.captionsRendering;
   }

   @Override
   public final boolean isControlBarVisible() {
      return this.eventState.controlBarVisible;
   }

   /**
    * Reports the ready field of the visibility manager, which setForceControlsVisibility writes.
    */
   @Override
   public final boolean isForceControlsVisibility() {
      return this.controlsVisibilityManager.ready;
   }

   /**
    * Asks the PiP handler each time; nothing here caches the PiP state.
    */
   @Override
   public final boolean isInPictureInPictureMode() {
      return this.pipHandler.isInPip();
   }

   /**
    * Advances only when a later item exists and never wraps. With a playlist of 3 items, index 1
    * moves to 2, while index 2 (the last) does nothing. The playlist must be non-null, as its size
    * is read.
    */
   @Override
   public final void next() {
      PlayerEventState state = this.eventState;
      if (state.playlistIndex < state.playlist.size() - 1) {
         int nextIndex = state.playlistIndex + 1;
         this.playlistItemController.setIndex(nextIndex);
      }

   }

   /**
    * Sets destroyed first so that a later setup is ignored, then posts PiP deregistration,
    * detaches both viewable routers and releases every registered UI view model before clearing
    * the map, so getViewModelForUiGroup returns null afterwards.
    */
   @Override
   public final void onDestroy() {
      this.destroyed = true;
      this.deregisterActivityForPip();
      ViewabilityReporter reporter = this.viewabilityReporter;
      reporter.viewableListeners.remove(this.viewabilityRouter);
      reporter.viewableListeners.remove(this.viewableEventRouter);
      // The groups map comes from the UI registry's controls manager; each view model is released
      // before the map is cleared, so none is dropped without release().
      HashMap groups = ((ControlsManager)this.uiRegistry.controlsManager).groups;

      for(BaseViewModel viewModel : (Collection<BaseViewModel>)groups.values()) {
         viewModel.release();
      }

      groups.clear();
      AnalyticsHolder holder = this.analyticsHolder;
      // The analytics listener is first detached from the player it was attached to by passing
      // null, then the holder removes itself from its provider and drops every reference, leaving
      // provider null.
      com.longtailvideo.jwplayer.f.b.e_2 currentPlayer = holder.currentPlayer;
      if (currentPlayer != null) {
         currentPlayer.e().a(null);
      }

      holder.provider.analyticsHolders.remove(holder);
      holder.provider = null;
      holder.currentPlayer = null;
      holder.listener = null;
   }

   /**
    * Acts only on API 26 and up with PiP supported, or when pip.pipSupported is already true;
    * otherwise it warns 309101. Entering PiP does nothing here; leaving it restores the UI only
    * when pip.pipSupported is true.
    */
   @Override
   public final void onPictureInPictureModeChanged(boolean inPip, Configuration configuration) {
      PipHandler pip = this.pipHandler;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pip.isPipSupported() || pip.pipSupported) {
         if (!inPip) {
            // The flag is cleared first, so a repeated leave notification finds it false and skips
            // the restore steps below.
            boolean wasInPip = pip.pipSupported;
            if (wasInPip) {
               if (wasInPip) {
                  pip.pipSupported = false;
               }

               ActionBar actionBar = pip.actionBar;
               if (actionBar != null) {
                  actionBar.show();
               }

               // The seek bar, control visibility and UI visibility are all set back to shown, and
               // the subtitle view is made visible if the controls container exists.
               ControlsManager manager = pip.uiState;
               manager.seekBarState.update(true);
               manager.updateVisibility();
               pip.uiVisibility.update(true);
               AdControlsViewModel subtitleHolder = pip.playerControlsContainer;
               if (subtitleHolder != null) {
                  subtitleHolder.setSubtitleViewVisibility(true);
               }

               Activity activity = pip.activity;
               // pip.playerConfig.b() is called only when the registered activity is an
               // AppCompatActivity whose lifecycle is in the CREATED state, meaning created but
               // not started.
               if (activity instanceof AppCompatActivity && ((AppCompatActivity)activity).getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
                  pip.playerConfig.b();
               }

               pip.jsBridge.bridge.evaluate("playerInstance.".concat("trigger('close', {});"), true);
            }
         }

         return;
      }

      pip.errorReporter.reportWarning(309101, "Error Code: 309101 Picture in picture is not supported");
   }

   @Override
   public final void openAdClickthrough() {
      this.adClickCallback.open();
   }

   @Override
   public final void openRelatedOverlay() {
      UiGroup group = UiGroup.PLAYLIST;
      ControlsManager manager = this.controlsManager;
      BaseViewModel viewModel;
      if (manager.groups.containsKey(group)) {
         viewModel = (BaseViewModel)manager.groups.get(group);
      } else {
         viewModel = null;
      }

      UiConfig uiConfig = this.eventState.playerConfig.getUiConfig();
      if (viewModel != null && uiConfig.isPlaylistDisplayed()) {
         ((NextUpOverlayViewModel)viewModel).showOverlay("api", "api");
      }

   }

   @Override
   public final void pause() {
      this.playbackController.pause();
   }

   /**
    * Sends one of two fixed scripts, with true or false as the argument to pauseAd.
    */
   @Override
   public final void pauseAd(boolean paused) {
      JsControlCommands commands = this.jsControlCommands;
      if (paused) {
         commands.bridge.evaluate("playerInstance.pauseAd(true);", true);
      } else {
         commands.bridge.evaluate("playerInstance.pauseAd(false);", true);
      }

   }

   @Override
   public final void play() {
      this.playbackController.play();
   }

   /**
    * Builds a JSON array of the tags in order and passes it to playAd in the web player, with
    * PlayerMode.ADS given to evaluate.
    */
   @Override
   public final void playAd(String... tags) {
      JSONArray array = new JSONArray();

      for(String tag : tags) {
         array.put(tag);
      }

      // JSONArray renders as JSON text, so tags "a" and "b" give playerInstance.playAd(["a","b"]);
      // and no tags give playerInstance.playAd([]).
      String script = String.format("playerInstance.playAd(%s);", array);
      this.jsControlCommands.bridge.evaluate(script, true, PlayerMode.ADS);
   }

   /**
    * Forwards the index unchecked; next() is the only method here that checks the bound first.
    */
   @Override
   public final void playlistItem(int index) {
      this.playlistItemController.setIndex(index);
   }

   /**
    * Always returns true immediately; the activity and action bar are handed to a runnable posted
    * to the handler, so registration happens after this call returns.
    */
   @Override
   public final boolean registerActivityForPip(Activity activity, ActionBar actionBar) {
      this.handler.post(new androidx.emoji2.text.m_2(this, 19, activity, actionBar));
      return true;
   }

   /**
    * Calls removeListener for every EventType value, including ordinals with no case, and ignores
    * each result, so it returns nothing about what was removed.
    */
   @Override
   public final void removeAllListeners(EventListener listener) {
      EventType[] types = EventType.values();

      for(EventType type : types) {
         this.removeListener(type, listener);
      }

   }

   /**
    * Mirrors addListener case for case, calling b() on the same dispatcher with the same event,
    * and returns false for ordinals with no case. Ordinals 14 to 16 remove from the handlers'
    * collections after the same casts, so a wrong listener type throws ClassCastException.
    */
   @Override
   public final boolean removeListener(EventType type, EventListener listener) {
      // Cases are EventType ordinals.
      switch(type.ordinal()) {
         case 19:
            return this.relatedEventDispatcher.b(RelatedEvent.PLAY, listener);
         case 21:
            return this.relatedEventDispatcher.b(RelatedEvent.CLOSE, listener);
         case 20:
            return this.relatedEventDispatcher.b(RelatedEvent.OPEN, listener);
         case 0:
            return this.captionEventDispatcher.b(CaptionEvent.CAPTION_TEXT, listener);
         case 1:
            return this.captionEventDispatcher.b(CaptionEvent.CAPTIONS_LIST, listener);
         case 2:
            return this.captionEventDispatcher.b(CaptionEvent.CAPTIONS_CHANGED, listener);
         case 3:
            return this.metaEventRouter.b(MetaEvent2.META, listener);
         case 66:
            return this.metaEventRouter.b(MetaEvent2.METADATA_CUE_PARSED, listener);
         case 4:
            return this.bufferEventDispatcher.b(BufferChangeEvent2.BUFFER_CHANGE, listener);
         case 5:
            return this.controlsEventRouter.b(ControlsEvent2.CONTROLS, listener);
         case 6:
            return this.controlsEventRouter.b(ControlsEvent2.CONTROLBAR_VISIBILITY, listener);
         case 7:
            return this.playlistEventRouter.b(PlaylistEvent2.PLAYLIST_COMPLETE, listener);
         case 8:
            return this.playbackEventRouter.b(PlaybackEvent.COMPLETE, listener);
         case 9:
            return this.controlsEventRouter.b(ControlsEvent2.DISPLAY_CLICK, listener);
         case 10:
            return this.playbackEventRouter.b(PlaybackEvent.FIRST_FRAME, listener);
         case 11:
            return this.seekEventDispatcher.b(SeekEvent2.SEEKED, listener);
         case 12:
            return this.playbackEventRouter.b(PlaybackEvent.PLAYBACK_RATE_CHANGED, listener);
         case 13:
            return this.viewableEventRouter.b(ViewableEvent2.VIEWABLE, listener);
         case 14: {
            VideoPlayerEvents.OnInPlaylistTimedMetadataListener metadataListener = (VideoPlayerEvents.OnInPlaylistTimedMetadataListener)listener;
            return this.timedMetadataHandler.listeners.remove(metadataListener);
         }
         case 15: {
            VideoPlayerEvents.OnEventMessageMetadataListener metadataListener = (VideoPlayerEvents.OnEventMessageMetadataListener)listener;
            return this.eventMessageHandler.listeners.remove(metadataListener);
         }
         case 16: {
            VideoPlayerEvents.OnExternalMetadataListener metadataListener = (VideoPlayerEvents.OnExternalMetadataListener)listener;
            return this.externalMetadataHandler.metadataListeners.remove(metadataListener);
         }
         case 17:
            return this.pipEventRouter.b(PipEvent.OPEN, listener);
         case 18:
            return this.pipEventRouter.b(PipEvent.CLOSE, listener);
         case 45:
            return this.setupEventRouter.b(SetupEvent.READY, listener);
         case 46:
            return this.setupEventRouter.b(SetupEvent.SETUP_ERROR, listener);
         case 47:
            return this.playlistEventRouter.b(PlaylistEvent2.PLAYLIST, listener);
         case 48:
            return this.playlistEventRouter.b(PlaylistEvent2.PLAYLIST_ITEM, listener);
         case 49:
            return this.playbackEventRouter.b(PlaybackEvent.PLAY, listener);
         case 50:
            return this.playbackEventRouter.b(PlaybackEvent.PAUSE, listener);
         case 51:
            return this.playbackEventRouter.b(PlaybackEvent.BUFFER, listener);
         case 52:
            return this.playbackEventRouter.b(PlaybackEvent.IDLE, listener);
         case 53:
            return this.playbackEventRouter.b(PlaybackEvent.WARNING, listener);
         case 54:
            return this.playbackEventRouter.b(PlaybackEvent.ERROR, listener);
         case 55:
            return this.seekEventDispatcher.b(SeekEvent2.SEEK, listener);
         case 56:
            return this.seekEventDispatcher.b(SeekEvent2.TIME, listener);
         case 57:
            return this.fullscreenEventDispatcher.b(FullscreenEvent2.FULLSCREEN, listener);
         case 58:
            return this.castEventRouter.b(CastEvent2.CAST, listener);
         case 59:
            return this.levelEventDispatcher.b(LevelsEvent2.LEVELS, listener);
         case 60:
            return this.levelEventDispatcher.b(LevelsEvent2.LEVELS_CHANGED, listener);
         case 61:
            return this.levelEventDispatcher.b(LevelsEvent2.VISUAL_QUALITY, listener);
         case 62:
            return this.audioTrackEventDispatcher.b(AudioTrackEvent.AUDIO_TRACKS, listener);
         case 63:
            return this.muteVolumeEventRouter.b(VolumeEvent2.MUTE, listener);
         case 64:
            return this.muteVolumeEventRouter.b(VolumeEvent2.VOLUME, listener);
         case 65:
            return this.audioTrackEventDispatcher.b(AudioTrackEvent.AUDIO_TRACK_CHANGED, listener);
         case 24:
            return this.adEventDispatcher.b(AdEvent.AD_BREAK_START, listener);
         case 25:
            return this.adEventDispatcher.b(AdEvent.AD_BREAK_END, listener);
         case 26:
            return this.adEventDispatcher.b(AdEvent.AD_BREAK_IGNORED, listener);
         case 27:
            return this.adEventDispatcher.b(AdEvent.AD_CLICK, listener);
         case 28:
            return this.adEventDispatcher.b(AdEvent.AD_COMPANIONS, listener);
         case 33:
            return this.adEventDispatcher.b(AdEvent.AD_LOADED, listener);
         case 34:
            return this.adEventDispatcher.b(AdEvent.AD_LOADED_XML, listener);
         case 29:
            return this.adEventDispatcher.b(AdEvent.AD_COMPLETE, listener);
         case 30:
            return this.adEventDispatcher.b(AdEvent.AD_ERROR, listener);
         case 32:
            return this.adEventDispatcher.b(AdEvent.AD_WARNING, listener);
         case 31:
            return this.adEventDispatcher.b(AdEvent.AD_IMPRESSION, listener);
         case 35:
            return this.adEventDispatcher.b(AdEvent.AD_META, listener);
         case 36:
            return this.adEventDispatcher.b(AdEvent.AD_PAUSE, listener);
         case 37:
            return this.adEventDispatcher.b(AdEvent.AD_PLAY, listener);
         case 38:
            return this.adEventDispatcher.b(AdEvent.AD_REQUEST, listener);
         case 39:
            return this.adEventDispatcher.b(AdEvent.AD_SCHEDULE, listener);
         case 40:
            return this.adEventDispatcher.b(AdEvent.AD_SKIPPED, listener);
         case 41:
            return this.adEventDispatcher.b(AdEvent.AD_STARTED, listener);
         case 42:
            return this.adEventDispatcher.b(AdEvent.AD_TIME, listener);
         case 23:
            return this.adEventDispatcher.b(AdEvent.BEFORE_PLAY, listener);
         case 22:
            return this.adEventDispatcher.b(AdEvent.BEFORE_COMPLETE, listener);
         case 43:
            return this.adEventDispatcher.b(AdEvent.AD_VIEWABLE_IMPRESSION, listener);
         default:
            return false;
      }
   }

   /**
    * Attempts every type even after a failure; returns true only if each removal succeeded, and
    * true for an empty types array.
    */
   @Override
   public final boolean removeListeners(EventListener listener, EventType... types) {
      boolean allRemoved = true;

      for(EventType type : types) {
         if (this.removeListener(type, listener) && allRemoved) {
            allRemoved = true;
         } else {
            allRemoved = false;
         }
      }

      return allRemoved;
   }

   /**
    * Has the same effect as setPlaylistItemCallbackListener(null): the stored callback is dropped
    * and the playlist callback on the control commands is cleared.
    */
   @Override
   public final void removePlaylistItemCallbackListener() {
      JsPlaylistBridge bridge = this.playlistBridge;
      bridge.playlistItemCallback = null;
      bridge.controlCommands.clearPlaylistCallback();
   }

   /**
    * Ignored while eventState says an ad is playing; the position is otherwise passed on
    * unchanged.
    */
   @Override
   public final void seek(double position) {
      if (this.eventState.adPlaying) {
         return;
      }

      this.playbackController.seek(position);
   }

   /**
    * Stores the listener, detaches the holder's previously attached player by passing it null,
    * then attaches the listener to the provider's current player. The provider and its current
    * player must be non-null; onDestroy sets provider to null, so this cannot succeed after
    * destroy.
    */
   @Override
   public final void setAnalyticsListener(AnalyticsListener listener) {
      AnalyticsHolder holder = this.analyticsHolder;
      holder.listener = listener;
      com.longtailvideo.jwplayer.f.b.e_2 newPlayer = holder.provider.currentPlayer;
      com.longtailvideo.jwplayer.f.b.e_2 oldPlayer = holder.currentPlayer;
      if (oldPlayer != null) {
         oldPlayer.e().a(null);
      }

      holder.currentPlayer = newPlayer;
      newPlayer.e().a(holder.listener);
   }

   /**
    * Shows or hides the subtitle container without removing it from layout, using INVISIBLE rather
    * than GONE.
    */
   @Override
   public final void setCaptionsRendering(boolean rendering) {
      View subtitles = (FrameLayout)this.playerView.findViewById(R.id.container_subtitles);
      if (subtitles != null) {
         subtitles.setVisibility(rendering ? View.VISIBLE : View.INVISIBLE);
         // The flag is read back from the view, where 0 is View.VISIBLE, so isCaptionsRendering
         // reports the view's real state after the change.
         this.captionsRendering = subtitles.getVisibility() == 0;
      }

   }

   /**
    * The seek bar state always takes the new value, but updateVisibility runs only when showing;
    * the requested value is then recorded in eventState for getControls.
    */
   @Override
   public final void setControls(boolean visible) {
      ControlsManager manager = this.controlsManager;
      manager.seekBarState.update(visible);
      if (visible) {
         manager.updateVisibility();
      }

      this.eventState.setControlsVisible(visible);
   }

   @Override
   public final void setCurrentAudioTrack(int index) {
      this.audioTrackController.setIndex(index);
   }

   /**
    * Sets the caption locale on the captions controller's target only; unlike the int overload,
    * nothing is sent to a cast session.
    */
   @Override
   public final void setCurrentCaptions(Locale locale) {
      ((com.jwplayer.b.b.a_2)this.captionsController.target).a().setLocale(locale);
   }

   /**
    * Builds the setCurrentQuality call from the index with StringUtils.wrapValue and runs it on
    * the web player instance through the quality selector's bridge.
    */
   @Override
   public final void setCurrentQuality(int index) {
      String call = StringUtils.wrapValue(index, "setCurrentQuality(", ");");
      this.qualitySelector.bridge.evaluate("playerInstance.".concat(call), true);
   }

   @Override
   public final void setExternalLinkHandler(ExternalLinkHandler linkHandler) {
      // The handler is stored on the player controller's ads manager; nothing here checks it for
      // null.
      this.playerController.adsManager.externalLinkHandler = linkHandler;
   }

   @Override
   public final void setExternalMetadata(List metadata) {
      this.externalMetadataHandler.setMetadata(metadata);
   }

   /**
    * Writes the ready flag that isForceControlsVisibility returns, then has the visibility manager
    * apply it.
    */
   @Override
   public final void setForceControlsVisibility(boolean force) {
      ControlsVisibilityManager manager = this.controlsVisibilityManager;
      manager.ready = force;
      manager.updateControls(force);
   }

   /**
    * The handler, when set, is told about rotation before the player controller switches
    * fullscreen, so the rotation choice is in place for that switch.
    */
   @Override
   public final void setFullscreen(boolean fullscreen, boolean allowRotation) {
      FullscreenHandler fullscreenHandler = (FullscreenHandler)this.fullscreenHolder.c;
      if (fullscreenHandler != null) {
         fullscreenHandler.onAllowRotationChanged(allowRotation);
      }

      this.playerController.setFullscreen(fullscreen);
   }

   /**
    * The handler must be non-null, since setUseFullscreenLayoutFlags is called on it straight
    * away. The earlier allowFullscreenPortrait value is not passed to it.
    */
   @Override
   public final void setFullscreenHandler(FullscreenHandler fullscreenHandler) {
      this.fullscreenHolder.c = fullscreenHandler;
      fullscreenHandler.setUseFullscreenLayoutFlags(true);
   }

   /**
    * Sets the given state; the no-argument setMute toggles instead.
    */
   @Override
   public final void setMute(boolean muted) {
      this.volumeController.setMuted(muted);
   }

   /**
    * Ratios outside pip.minRatio..pip.maxRatio trigger warning 309104. They are then replaced by
    * the nearer bound. For example, if maxRatio is 2.39, then 3:1 (3.0) becomes 2.39.
    */
   @Override
   public final void setPipAspectRatio(Rational rational) {
      PipHandler pip = this.pipHandler;
      float minRatio = pip.minRatio.floatValue();
      float maxRatio = pip.maxRatio.floatValue();
      float ratio = rational.floatValue();
      // The comparisons are strict, so a ratio exactly equal to minRatio or maxRatio passes
      // unchanged and no warning is sent.
      if (ratio < minRatio || ratio > maxRatio) {
         pip.errorReporter.reportWarning(309104, "Error Code: 309104 The provided aspect ratio is too extreme  and must be greater then 0.41. and less than 2.39. It will be replaced with the closest viable ratio");
         rational = ratio < minRatio ? pip.minRatio : pip.maxRatio;
      }

      // Only stores the hint on the PiP handler; no picture-in-picture call is made here.
      pip.aspectRatioHint = rational;
   }

   @Override
   public final void setPipOnBackground(boolean enabled) {
      this.pipHandler.autoPipEnabled = enabled;
   }

   @Override
   public final void setPipSourceRectHint(Rect rect) {
      this.pipHandler.sourceRectHint = rect;
   }

   /**
    * Narrows the double to float, so precision beyond float is lost before the controller sees it.
    */
   @Override
   public final void setPlaybackRate(double rate) {
      this.playbackController.setPlaybackRate((float)rate);
   }

   /**
    * A null callback clears both the stored callback and the playlist callback on the control
    * commands; a non-null one is stored and registerSDKPlaylistItemCallback() is run on the web
    * player.
    */
   @Override
   public final void setPlaylistItemCallbackListener(VideoPlayerEvents.PlaylistItemCallbackListener callback) {
      JsPlaylistBridge bridge = this.playlistBridge;
      if (callback == null) {
         bridge.playlistItemCallback = null;
         bridge.controlCommands.clearPlaylistCallback();
      } else {
         bridge.playlistItemCallback = callback;
         bridge.controlCommands.bridge.evaluate("registerSDKPlaylistItemCallback()", true);
      }

   }

   /**
    * The int is cast to float before concatenation, so 50 gives playerInstance.setVolume(50.0); no
    * range check is done here.
    */
   @Override
   public final void setVolume(int volume) {
      ((SetupDispatcher)this.volumeController.target).dispatchSetup("playerInstance.setVolume(" + (float)volume + ");", true);
   }

   /**
    * Does nothing once destroyed. It checks the player ID, stores the final config in eventState,
    * resets two visibility flags, applies the config and UI groups on the main thread, and finally
    * passes the config to the player controller.
    */
   @Override
   public final void setup(PlayerConfig config) {
      if (!this.destroyed) {
         PlayerConfig.Builder builder = new PlayerConfig.Builder(config);
         String playerId = config.getPlayerId();
         // A null or empty ID skips the check, and the builder keeps whatever the config already
         // held.
         if (!TextUtils.isEmpty(playerId)) {
            // Only IDs of exactly eight ASCII letters or digits are kept. Example: "Ab12Cd34"
            // passes, while "abc1234" (seven characters) and "abcd-123" (a hyphen) are cleared.
            if (playerId != null && playerId.matches("^[a-zA-Z0-9]*$") && playerId.length() == 8) {
               builder.playerId(playerId);
            } else {
               StringBuilder message = new StringBuilder();
               message.append(playerId);
               message.append(" is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.");
               // A rejected ID is set to null and a WarningEvent naming it is sent through
               // errorEventBridge as a PlaybackEvent.WARNING; setup then goes on without an ID.
               builder.playerId((String)null);
               WarningEvent event = new WarningEvent(null, message.toString());
               this.errorEventBridge.resolveEvent(PlaybackEvent.WARNING, event);
            }
         }

         PlayerConfig builtConfig = builder.build();
         // The built config is copied once more through a fresh Builder, and that copy is the one
         // stored and applied everywhere below.
         PlayerConfig finalConfig = (new PlayerConfig.Builder(builtConfig)).build();
         // The config is stored before any UI work, so getConfig already returns it while posted
         // UI updates are still pending.
         this.eventState.playerConfig = finalConfig;
         UiRegistry registry = this.uiRegistry;
         ControlsManager manager = (ControlsManager)registry.controlsManager;
         androidx.media3.extractor.text.ttml.h_2 binding = (androidx.media3.extractor.text.ttml.h_2)registry.liveBinding;
         ControlsVisibilityManager visibilityManager = manager.host;
         // The visibility manager's imaAdActive and playing flags are reset to false on every
         // setup, before the new config is applied.
         visibilityManager.imaAdActive = false;
         visibilityManager.playing = false;
         // applyConfig runs inline only on the main looper; from any other thread it is posted to
         // the manager's main handler, so the UI may update after setupPlayer below has already
         // been called.
         if (Looper.myLooper() == Looper.getMainLooper()) {
            manager.applyConfig(finalConfig);
         } else {
            manager.mainHandler.post(new DispatchRunnable(10, manager, finalConfig));
         }

         // The displayed UI groups are stored on the binding before updateGroup is given that
         // binding, inline or through the posted task.
         binding.d = finalConfig.getUiConfig().getDisplayedUiGroups();
         UiGroupHelper helper = new UiGroupHelper();
         // On the main thread every UiGroup value is updated inline; on other threads a
         // TaskRunnable carrying the registry and a new UiGroupHelper is posted to the registry's
         // main handler instead.
         if (Looper.myLooper() == Looper.getMainLooper()) {
            UiGroup[] groups = UiGroup.values();

            for(UiGroup group : groups) {
               UiGroupHelper.updateGroup(binding, group);
            }
         } else {
            ((Handler)registry.mainHandler).post(new TaskRunnable(registry, helper));
         }

         // Called on the calling thread with the same final config, possibly before the posted UI
         // tasks have run.
         this.playerController.setupPlayer(finalConfig);
      }

   }

   @Override
   public final void skipAd() {
      // Sends the fixed skipAd script; unlike skipAdBreak, the ad client is not checked.
      this.jsControlCommands.bridge.evaluate("playerInstance.skipAd();", true);
   }

   /**
    * Chooses the script from the configured ad client's ordinal. No advertising config, or a null
    * client, logs an error and sends nothing.
    */
   @Override
   public final void skipAdBreak() {
      PlayerEventState state = this.eventState;
      AdClient client;
      if (state.playerConfig.getAdvertisingConfig() != null) {
         client = state.playerConfig.getAdvertisingConfig().getAdClient();
      } else {
         client = null;
      }

      if (client == null) {
         Log.e("skipAdBreak", "AdClient was null or unspecified");
         return;
      }

      // Ordinal 0 sends playerInstance.skipAdBreak(), ordinal 1 sends
      // ImaNativePlugin.discardAdBreak(), ordinal 2 only logs a warning, and any other ordinal
      // logs the same error as a null client; only the first two reach evaluate.
      int ordinal = client.ordinal();
      JsControlCommands commands;
      String script;
      if (ordinal != 0) {
         if (ordinal == 1) {
            commands = this.jsControlCommands;
            script = "ImaNativePlugin.discardAdBreak();";
         } else if (ordinal != 2) {
            Log.e("skipAdBreak", "AdClient was null or unspecified");
            return;
         } else {
            Log.w("skipAdBreak", "IMA DAI ad client is not supported");
            return;
         }
      } else {
         commands = this.jsControlCommands;
         script = "playerInstance.skipAdBreak();";
      }

      commands.bridge.evaluate(script, true);
   }

   /**
    * Two paths, chosen by the ad client in eventState: IMA_DAI re-runs setup, while any other
    * client, or none, resets state and UI and sends the web player's stop.
    */
   @Override
   public final void stop() {
      PlayerEventState state = this.eventState;
      if (state.adClient == AdClient.IMA_DAI) {
         // Re-runs setup with the current config pinned to the current playlistIndex, so it goes
         // through the full setup path, including the ID check, and does nothing if destroyed.
         this.setup((new PlayerConfig.Builder(state.playerConfig)).playlistIndex(state.playlistIndex).build());
      } else {
         PlaybackController controller = this.playbackController;
         PlayerEventState controllerState = controller.playerEventState;
         // The controller's event state is set to IDLE, with ad flags cleared and position,
         // durations and buffer zeroed, before the stop script is sent, so getters reading that
         // state see the reset at once.
         controllerState.playerState = PlayerState.IDLE;
         controllerState.adPlaying = false;
         controllerState.adClient = null;
         controllerState.position = 0.0D;
         controllerState.adPosition = 0.0D;
         controllerState.duration = 0.0D;
         controllerState.adDuration = 0.0D;
         controllerState.bufferPercent = 0;
         controllerState.visualQuality = null;
         controllerState.controlBarVisible = false;
         controller.bridge.evaluate("playerInstance.stop();", true);
         // Each view model is changed only if its group is registered. The overlay is shown, the
         // control bar is hidden with adBreakActive true and itemStarted false, and the center
         // controls are reset.
         HashMap groups = this.controlsManager.groups;
         BaseViewModel overlay = (TitleOverlayViewModel)groups.get(UiGroup.OVERLAY);
         if (overlay != null) {
            overlay.setUiLayerVisibility(Boolean.TRUE);
         }

         PlayerViewModel controlBar = (PlayerViewModel)groups.get(UiGroup.CONTROLBAR);
         if (controlBar != null) {
            controlBar.adBreakActive = true;
            controlBar.itemStarted = false;
            controlBar.setUiLayerVisibility(Boolean.FALSE);
         }

         PlayerControlsViewModel centerControls = (PlayerControlsViewModel)groups.get(UiGroup.CENTER_CONTROLS);
         if (centerControls != null) {
            centerControls.resetState();
         }
      }

   }

   /**
    * Toggles from the muted value in eventState: muted becomes unmuted and the reverse. A state
    * that has not been updated yet gives the opposite of the real toggle.
    */
   @Override
   public final void setMute() {
      boolean muted = !this.eventState.muted;
      this.volumeController.setMuted(muted);
   }

   /**
    * The local subtitle track is always switched first. A cast session is then updated only if a
    * chained controller exists, its session has a remote media client, and that client's media has
    * a non-empty content ID.
    */
   @Override
   public final void setCurrentCaptions(int index) {
      AudioTrackController controller = this.captionsController;
      ((com.jwplayer.b.b.a_2)controller.target).a().setSubtitlesTrack(index);
      // The next link of the captions controller is itself an AudioTrackController, whose own next
      // holds the cast connection and whose target is the CastPlugin.
      AudioTrackController castController = (AudioTrackController)controller.next;
      if (castController != null) {
         CastSession connection = ((CastHolder)castController.next).castConnection;
         MediaInfo mediaInfo;
         if (connection.getRemoteMediaClient() == null) {
            mediaInfo = null;
         } else {
            mediaInfo = connection.getRemoteMediaClient().getMediaInfo();
         }

         // The track index is stored on the plugin's track helper before the CastTask is posted,
         // so the task, run later on the plugin's handler, sees the new index.
         if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getContentId())) {
            CastPlugin plugin = (CastPlugin)castController.target;
            plugin.trackHelper.activeTrack = index;
            plugin.handler.post(new CastTask(plugin, 0));
         }
      }

   }

   /**
    * Returns the item cached in eventState, which is not looked up from the playlist and index as
    * the int overload does.
    */
   @Override
   public final PlaylistItem getPlaylistItem() {
      return this.eventState.playlistItem;
   }

   @Override
   public final void setCurrentCaptions(String languageTag) {
      // Locale.forLanguageTag turns "en-US" into English (US); on an ill-formed tag it drops the
      // first bad subtag and all after it instead of throwing, while a null tag throws
      // NullPointerException.
      Locale locale = Locale.forLanguageTag(languageTag);
      ((com.jwplayer.b.b.a_2)this.captionsController.target).a().setLocale(locale);
   }
}
