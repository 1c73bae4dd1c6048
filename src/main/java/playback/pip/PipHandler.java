/*
 * Manages picture-in-picture for a player view. It checks whether the system allows it, enters the
 * mode with an aspect ratio and source rectangle taken from the view, and keeps the PiP window's
 * play/pause, rewind and forward actions in step with playback and ad breaks. setActivity has to
 * come first: it binds the activity, looks up the control view models, registers a broadcast
 * receiver for the action buttons and subscribes to play, pause and ad-break events. Passing null
 * to setActivity unsubscribes and detaches. pipPlayerState remembers the current action icon, so
 * actions built later, when PiP is entered, match the playback state.
 */
package playback.pip;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.b0_2;
import androidx.lifecycle.LiveData;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.e_2;
import com.jwplayer.lifecycle.f_2;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.dortedex.abc.R;


import app.jwplayer.menu.PlayerControlsViewModel;
import app.jwplayer.menu.AdControlsViewModel;
import app.jwplayer.menu.AdOverlayViewModel;

import java.util.ArrayList;

import app.lifecycle.LifecycleEvent;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.PlaybackEventRouter;
import player.events.AdEvent;
import player.events.PlaybackEvent;
import player.bridge.PlayerEventState;
import app.player2.ControlsManager;
import app.player4.ErrorEventBridge;

import player.quality.QualitySelector;

import pip.PipHostHolder;

import playback.PlaybackController;

public final class PipHandler implements e_2, f_2, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, com.longtailvideo.jwplayer.m.a_2
{
    /**
     * Action of the broadcasts sent by the PiP buttons. It is static, so all instances share it.
     * setActivity replaces it with the package name before building the receiver's filter, and
     * updatePipActions reads it when building its intents.
     */
    public static String MEDIA_CONTROL_ACTION = "media_control";
    public final PlaybackController playerConfig;
    public final QualitySelector jsBridge;
    public final PlaybackEventRouter lifecycleEvents;
    public final AdEventDispatcher adEvents;
    public final PlayerEventState uiVisibility;
    public final ControlsManager uiState;
    public final ErrorEventBridge errorReporter;
    public final JWPlayerView playerView;

    public Activity activity = null;

    public ActionBar actionBar;
    public PlayerControlsViewModel centerControls;
    public AdOverlayViewModel adsControls;
    public AdControlsViewModel playerControlsContainer;

    public PictureInPictureParams.Builder pipParamsBuilder;
    public b0_2 pipReceiver;

    /**
     * Icon index for updatePipActions: 0 is pause, 1 is play, 2 is none. It starts at 1, so
     * entering PiP before any play event shows a play button.
     */
    public int pipPlayerState = 1;

    public boolean autoPipEnabled = true;
    /**
     * Set by b() and cleared by a().
     */
    public boolean suspended = false;

    public boolean pipSupported = false;
    public boolean receiverRegistered = false;
    /**
     * Both hints are computed once in enterPip and reused on later entries. Nothing here resets
     * them, so a resized view keeps the first ratio and rectangle.
     */
    public Rational aspectRatioHint = null;
    public Rect sourceRectHint = null;

    /**
     * Bounds into which enterPip clamps the view's own ratio.
     */
    public final Rational maxRatio;
    public final Rational minRatio;

    public PipHandler(PlaybackController playbackController, ControlsManager uiState, PlayerEventState uiVisibility, ErrorEventBridge errorReporter, PlaybackEventRouter lifecycleEvents, AdEventDispatcher adEvents, QualitySelector jsBridge, JWPlayerView view, Rational minRatio, Rational maxRatio, LifecycleEventDispatcher lifecycleDispatcher) {
        this.jsBridge = jsBridge;
        this.errorReporter = errorReporter;
        this.uiState = uiState;
        this.uiVisibility = uiVisibility;
        this.playerView = view;
        this.playerConfig = playbackController;
        this.lifecycleEvents = lifecycleEvents;
        this.adEvents = adEvents;
        // PictureInPictureParams exists only from API 26, so the builder stays null on older
        // devices, and each use of it sits behind the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }

        this.minRatio = minRatio;
        this.maxRatio = maxRatio;


        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    @Override
    public final void a() {
        // Clearing suspension also recomputes PiP button visibility from the current app-op and
        // activity.
        suspended = false;
        refreshPipAvailability();
    }

    @Override
    public final void b() {
        suspended = true;
    }

    // icons: 0 shows pause, 1 shows play, 2 shows no play/pause icon (ad break)
    public final void updatePipActions(int icons) {
        // Nothing happens below API 26 or without permission. isPipSupported also returns false
        // with no activity, which guards the activity calls below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            ArrayList<RemoteAction> actions = new ArrayList<>();
            // icons indexes the three-entry array directly, so a value outside 0–2 throws
            // ArrayIndexOutOfBoundsException. Index 2 picks a transparent colour, so the middle
            // button shows nothing during ads.
            Icon startPauseIcon = Icon.createWithResource(activity.getApplicationContext(), new int[]{R.drawable.exo_icon_pause, R.drawable.exo_icon_play, R.color.jw_transparent}[icons]);
            Icon rewindIcon = Icon.createWithResource(activity.getApplicationContext(), R.drawable.exo_icon_rewind);
            Icon forwardIcon = Icon.createWithResource(activity.getApplicationContext(), R.drawable.exo_icon_fastforward);
            // The middle button's broadcast carries the current icon index as player_state, and
            // the side buttons carry 3 and 4. Each PendingIntent gets a distinct request code
            // (icons, 3 or 4) because Android matches PendingIntents that differ only in extras as
            // the same one.
            Intent intent = new Intent(MEDIA_CONTROL_ACTION).putExtra("player_state", icons);
            Intent nextIntent = new Intent(MEDIA_CONTROL_ACTION).putExtra("player_state", 3);
            Intent previousIntent = new Intent(MEDIA_CONTROL_ACTION).putExtra("player_state", 4);
            PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), icons, intent, 67108864);
            PendingIntent nextPendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), 3, nextIntent, 67108864);
            PendingIntent previousPendingIntent = PendingIntent.getBroadcast(activity.getApplicationContext(), 4, previousIntent, 67108864);
            RemoteAction previousAction = new RemoteAction(rewindIcon, "", "", nextPendingIntent);
            RemoteAction playAction = new RemoteAction(startPauseIcon, "", "", playPausePendingIntent);
            RemoteAction nextAction = new RemoteAction(forwardIcon, "", "", previousPendingIntent);
            // The actions are added in the order the buttons appear.
            actions.add(previousAction);
            actions.add(playAction);
            actions.add(nextAction);
            pipParamsBuilder.setActions(actions);
            // Params reach the window only while in PiP. Otherwise they stay in the builder, and
            // enterPip builds them on entry.
            if (isInPip()) {
                activity.setPictureInPictureParams(pipParamsBuilder.build());
            } else {
                Log.w("PipHandler", "Activity is paused, destroyed, or invalid and we are not updating PiP params");
            }
        }
    }

    /**
     * Returns false with no activity, below API 26, or when the app-op is not allowed, without
     * asking the activity.
     */
    public final boolean isInPip() {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            return activity.isInPictureInPictureMode();
        }

        return false;
    }


    /**
     * Returns true only when the system accepted the request. Each refusal path reports an error
     * code through errorReporter and returns false.
     */
    public final boolean enterPip() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipSupported()) {
            errorReporter.reportError(309101, "Error Code: 309101 Picture in picture is not supported");
            return false;
        } else if (activity != null && pipParamsBuilder != null && !isInPip()) {
            Rational ratio = aspectRatioHint;
            View player = playerView;
            // Without a cached hint, the view's own ratio is clamped into [minRatio, maxRatio].
            // For example, a 1200×400 view (3:1) with a maxRatio of 239:100 gets 239:100. A view
            // not yet laid out, with width or height 0, leaves the hint null.
            if (ratio == null && player.getWidth() > 0 && player.getHeight() > 0) {
                Rational viewRatio = new Rational(player.getWidth(), player.getHeight());
                if (viewRatio.compareTo(minRatio) < 0) {
                    viewRatio = minRatio;
                } else if (viewRatio.compareTo(maxRatio) > 0) {
                    viewRatio = maxRatio;
                }
                aspectRatioHint = viewRatio;
            }

            pipParamsBuilder.setAspectRatio(aspectRatioHint);
            // The view's screen position becomes the source rectangle. A 1080×608 view at (0, 200)
            // gives Rect(0, 200, 1080, 808).
            if (sourceRectHint == null) {
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                sourceRectHint = new Rect(location[0], location[1], location[0] + player.getWidth(), location[1] + player.getHeight());
            }

            pipParamsBuilder.setSourceRectHint(sourceRectHint);
            // Actions are stored from the remembered state before build(), so the window opens
            // with the right play/pause icon.
            updatePipActions(pipPlayerState);
            // Player controls are hidden before entering, so they do not appear in the small
            // window.
            uiState.host.setUiVisible(false);
            uiVisibility.setControlsVisible(false);
            AdControlsViewModel controlsContainer = playerControlsContainer;
            if (controlsContainer != null) {
                Activity currentActivity = activity;
                if (currentActivity != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Physical size in inches is pixels divided by dpi. A screen 1920 px tall and
                    // 1080 px wide at 420 dpi gives about 4.57 by 2.57 inches, a diagonal near
                    // 5.2, so subtitles are hidden.
                    float heightInches = metrics.heightPixels / metrics.ydpi;
                    float widthInches = metrics.widthPixels / metrics.xdpi;
                    // subtitles stay visible in PiP only on screens with a diagonal of at least 7 inches
                    if (Math.sqrt(heightInches * heightInches + widthInches * widthInches) >= 7.0) {
                        controlsContainer.setSubtitleViewVisibility(true);
                    } else {
                        controlsContainer.setSubtitleViewVisibility(false);
                    }
                } else {
                    controlsContainer.setSubtitleViewVisibility(false);
                }
            }

            if (actionBar != null) {
                actionBar.hide();
            }

            // The web player gets its 'open' event only after the system accepted PiP.
            if (activity.enterPictureInPictureMode(pipParamsBuilder.build())) {
                jsBridge.bridge.evaluate("playerInstance." + "trigger('open', {});", true);
                return true;
            } else {
                return false;
            }
        } else if (activity == null) {
            errorReporter.reportError(309102, "Error Code: 309102 Activity was not registered for picture in picture");
            return false;
        } else {
            if (isInPip()) {
                errorReporter.reportError(309105, "Error code 309105 Attempting to enter PiP mode while PiP mode was already enabled.");
            } else {
                errorReporter.reportError(309103, "Error Code: 309103 There was an error entering picture in picture");
            }

            return false;
        }
    }

    /**
     * Asks AppOpsManager whether this app's uid may use picture-in-picture, and below API 26 it
     * always returns false. checkOpNoThrow returns a mode instead of throwing.
     */
    public final boolean isPipSupported() {
        if (activity == null) {
            return false;
        } else {
            AppOpsManager appOps = (AppOpsManager)activity.getSystemService(Context.APP_OPS_SERVICE);
            boolean approved = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int mode = appOps.checkOpNoThrow("android:picture_in_picture", activity.getApplicationInfo().uid, activity.getPackageName());
                // 0 is AppOpsManager.MODE_ALLOWED
                if (mode == 0) {
                    approved = true;
                }
            }

            if (approved) {
                pipSupported = true;
            }

            return approved;
        }
    }

    /**
     * Pushes the current availability into the control view models. Each model is skipped until
     * setActivity has looked it up.
     */
    public final void refreshPipAvailability() {
        boolean available = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported() && activity != null;
        PlayerControlsViewModel controls = centerControls;
        if (controls != null) {
            controls.pipAvailable = available;
            androidx.lifecycle.MutableLiveData visibilityData = controls.pipButtonVisibility;
            PlayerState state;
            boolean visibility;
            // The PiP button is visible only when PiP is available and the player state is neither
            // ERROR nor IDLE. For example, available but IDLE gives false.
            if (available && (state = controls.playerModel.playerState) != PlayerState.ERROR && state != PlayerState.IDLE) {
                visibility = true;
            } else {
                visibility = false;
            }
            visibilityData.setValue(visibility);
            // Controls get a holder only while PiP is available, and null otherwise.
            centerControls.pipHostHolder = available ? new PipHostHolder(this, 25) : null;
        }

        AdOverlayViewModel ads = adsControls;
        if (ads != null) {
            // The ad overlay also turns PiP off on devices whose model name starts with AFT.
            ads.pipEnabled = available && !Build.MODEL.startsWith("AFT");
            adsControls.pipHost = available ? new PipHostHolder(this, 25) : null;
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // Ad-break events update the actions even outside PiP, storing them in the builder. Play
        // and pause update them only while in PiP.
        pipPlayerState = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            updatePipActions(0);
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        // Index 2 blanks the play/pause button for the whole ad break.
        pipPlayerState = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            updatePipActions(2);
        }
    }

    @Override
    public final void onPause(PauseEvent event) {
        // The stored state changes even outside PiP, so a later enterPip starts with the right
        // icon.
        pipPlayerState = 1;
        if (isInPip()) {
            updatePipActions(1);
        }
    }

    @Override
    public final void onPlay(PlayEvent event) {
        pipPlayerState = 0;
        if (isInPip()) {
            updatePipActions(0);
        }
    }

    /**
     * Binds the host activity, or unbinds it when given null. The view models are looked up again
     * on every call.
     */
    public final void setActivity(Activity activityRef, ActionBar actionBarRef) {

        centerControls = (PlayerControlsViewModel) uiState.groups.get(UiGroup.CENTER_CONTROLS);
        adsControls = (AdOverlayViewModel) uiState.groups.get(UiGroup.ADS_CONTROL);
        playerControlsContainer = (AdControlsViewModel) uiState.groups.get(UiGroup.PLAYER_CONTROLS_CONTAINER);


        // A receiver from a previous activity is unregistered through that activity before the
        // activity is replaced. The receiverRegistered check avoids unregistering twice, which
        // would throw IllegalArgumentException.
        if (pipReceiver != null && activity != null && receiverRegistered) {
            activity.unregisterReceiver(pipReceiver);
            pipReceiver = null;
            receiverRegistered = false;
        }

        AdEvent adBreakEnd = AdEvent.AD_BREAK_END;
        AdEvent adBreakStart = AdEvent.AD_BREAK_START;
        PlaybackEvent pause = PlaybackEvent.PAUSE;
        PlaybackEvent play = PlaybackEvent.PLAY;
        if (activityRef != null) {
            activity = activityRef;
            // The package name becomes the broadcast action before the filter is built, so sent
            // intents and the filter agree.
            MEDIA_CONTROL_ACTION = activityRef.getPackageName();
            this.lifecycleEvents.a(play, this);
            this.lifecycleEvents.a(pause, this);
            this.adEvents.a(adBreakStart, this);
            this.adEvents.a(adBreakEnd, this);
            actionBar = actionBarRef;
            pipReceiver = new b0_2(this, 11);
            IntentFilter filter = new IntentFilter();
            filter.addAction(MEDIA_CONTROL_ACTION);
            filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 33, registering a receiver for non-system broadcasts needs an export
                // flag. The buttons' broadcasts come back through PendingIntents.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Exported, as the receiver registered below API 33 is.
                    activity.registerReceiver(pipReceiver, filter, Context.RECEIVER_EXPORTED);
                } else {
                    activity.registerReceiver(pipReceiver, filter);
                }
            } else {
                activity.registerReceiver(pipReceiver, filter);
            }
            // This flag lets the next call unregister the receiver.
            receiverRegistered = true;
            refreshPipAvailability();
        } else {
            // Detaching removes the four event subscriptions. refreshPipAvailability then reports
            // PiP as unavailable, since activity is now null.
            this.lifecycleEvents.b(play, this);
            this.lifecycleEvents.b(pause, this);
            this.adEvents.b(adBreakStart, this);
            this.adEvents.b(adBreakEnd, this);
            activity = null;
            actionBar = null;
            refreshPipAvailability();
        }

        // Runs after both branches, so with no activity the unsupported error is also reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipSupported()) {
            errorReporter.reportError(309101, "Error Code: 309101 Picture in picture is not supported");
        }
    }


}
