/*
 * Keeps track of playback, playlist, ad-break and cast events plus accessibility changes, and from
 * that state decides when to call b() on entries of controls and when to restart a delayed task on
 * the handler. Every handler writes shared flags (playing, paused, casting, isVastAd, imaAdActive)
 * that later calls read, so the result of setPaused or updateControls depends on which events came
 * before. Each restart removes the pending hideRunnable before posting a new TaskRunnable after
 * hideDelay, so this object has at most one such task pending. AdOverlayViewModel entries are left
 * out of most calls and are the only ones reached during a VAST break.
 */
package app.player2;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import app.task.TaskRunnable;

import com.jwplayer.lifecycle.d_2;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.ui.b;
import com.jwplayer.ui.g_2;

import app.jwplayer.menu.AdOverlayViewModel;
import app.jwplayer.menu.PlayerViewModel;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.CastEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;

import player.events.AdEvent;
import player.events.CastEvent2;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ControlsVisibilityManager implements AccessibilityManager.AccessibilityStateChangeListener, d_2, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, CastingEvents.OnCastListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnPlaylistCompleteListener, g_2 {
    public PlaybackEventRouter playerEvents;
    public PlaylistEventRouter playlistEvents;
    public AdEventDispatcher adEvents;
    public CastEventRouter castEvents;
    public boolean paused;
    /**
     * Raw list whose elements are each cast to b.a when iterated, so any other element type throws
     * ClassCastException in every loop below.
     */
    public ArrayList controls;
    public Handler handler;
    /**
     * Null until the first post, which is why every cancel checks for null before calling
     * removeCallbacks.
     */
    public Runnable hideRunnable;
    public AccessibilityManager accessibilityManager;
    public boolean playing;
    public boolean imaAdActive;
    public boolean casting;
    /**
     * Set only at the start of a VAST break and cleared by onAdBreakEnd, onPlay and
     * onPlaylistComplete.
     */
    public boolean isVastAd;
    public boolean layerVisible;
    public boolean ready;
    /**
     * Static, so an accessibility change made through any instance alters the delay for every
     * instance's later posts; a task already posted keeps its old delay.
     */
    public static int hideDelay = 2000;
    public static int accessibleTimeout = 5000;

    /**
     * Removes the pending task without posting a new one; the restart paths call this first so two
     * tasks never overlap.
     */
    @Override
    public void a() {
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
    }

    /**
     * layerVisible is only stored here; updateControls decides what happens.
     */
    public final void setUiVisible(boolean z) {
        this.layerVisible = z;
        updateControls(z);
    }

    /**
     * Only a true argument outside an IMA break cancels the timer without restarting it. Otherwise
     * the timer restarts, for example updateControls(true) while imaAdActive is true reposts the
     * task after hideDelay.
     */
    public final void updateControls(boolean z) {
        if (z && !this.imaAdActive) {
            Runnable runnable = this.hideRunnable;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            // During a VAST break b() reaches only AdOverlayViewModel entries; outside one it
            // reaches every other entry.
            if (this.isVastAd) {
                Iterator it = this.controls.iterator();
                while (it.hasNext()) {
                    b.a uiVisibilityListener = (b.a) it.next();
                    if (uiVisibilityListener instanceof AdOverlayViewModel) {
                        ((AdOverlayViewModel) uiVisibilityListener).b();
                    }
                }
                return;
            }
            Iterator it2 = this.controls.iterator();
            while (it2.hasNext()) {
                b.a uiVisibilityListener2 = (b.a) it2.next();
                if (!(uiVisibilityListener2 instanceof AdOverlayViewModel)) {
                    uiVisibilityListener2.b();
                }
            }
            return;
        }
        Runnable runnable2 = this.hideRunnable;
        if (runnable2 != null) {
            this.handler.removeCallbacks(runnable2);
        }
        TaskRunnable taskRunnable = new TaskRunnable(this, 19);
        this.hideRunnable = taskRunnable;
        this.handler.postDelayed(taskRunnable, (long) hideDelay);
    }

    public final void setPaused(boolean z) {
        this.paused = z;
        if (z) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                b.a uiVisibilityListener = (b.a) it.next();
                // Reduces to (PlayerViewModel or casting) and not AdOverlayViewModel: while paused
                // only PlayerViewModel entries get b(), unless casting, when every non-overlay
                // entry does.
                if (!((!(uiVisibilityListener instanceof PlayerViewModel) && !this.casting) || (uiVisibilityListener instanceof AdOverlayViewModel))) {
                    uiVisibilityListener.b();
                }
            }
            return;
        }
        // Unpausing restarts the timer instead of calling into the controls.
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        TaskRunnable taskRunnable = new TaskRunnable(this, 19);
        this.hideRunnable = taskRunnable;
        this.handler.postDelayed(taskRunnable, (long) hideDelay);
    }

    @Override
    public void onAccessibilityStateChanged(boolean z) {
        if (z) {
            // With accessibility on, later posts wait accessibleTimeout (5000 ms); turning it off
            // restores 2000 ms.
            hideDelay = accessibleTimeout;
        } else {
            hideDelay = 2000;
        }
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.playing = true;
        this.isVastAd = false;
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            b.a uiVisibilityListener = (b.a) it.next();
            if (!(uiVisibilityListener instanceof AdOverlayViewModel)) {
                uiVisibilityListener.b();
            }
        }
        // Cleared after the loop, so the next updateControls(true) takes the cancel-only path
        // again.
        this.imaAdActive = false;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.playing = true;
        this.isVastAd = adBreakStartEvent.getClient() == AdClient.VAST;
        boolean z = true;
        // IMA and IMA_DAI both count as IMA; VAST sets isVastAd instead, and any other client sets
        // neither.
        if (adBreakStartEvent.getClient() != AdClient.IMA && adBreakStartEvent.getClient() != AdClient.IMA_DAI) {
            z = false;
        }
        this.imaAdActive = z;
        Iterator it = this.controls.iterator();
        while (it.hasNext()) {
            ((b.a) it.next()).a();
        }
    }

    @Override
    public void onCast(CastEvent castEvent) {
        this.casting = castEvent.isActive();
        if (this.casting) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                b.a uiVisibilityListener = (b.a) it.next();
                if (!(uiVisibilityListener instanceof AdOverlayViewModel)) {
                    uiVisibilityListener.b();
                }
            }
            return;
        }
        // Ending a cast restarts the timer, the same as onPlay and b().
        a();
        TaskRunnable taskRunnable = new TaskRunnable(this, 19);
        this.hideRunnable = taskRunnable;
        this.handler.postDelayed(taskRunnable, (long) hideDelay);
    }

    @Override
    public void onDestroy() {
        // Passes each event type this object handles, with this, to the matching router's b, and
        // removes the accessibility listener so hideDelay is no longer changed through this
        // object.
        PlaybackEventRouter playbackEventRouter = this.playerEvents;
        playbackEventRouter.b(PlaybackEvent.PLAY, this);
        playbackEventRouter.b(PlaybackEvent.ERROR, this);
        playbackEventRouter.b(PlaybackEvent.PAUSE, this);
        playbackEventRouter.b(PlaybackEvent.IDLE, this);
        this.playlistEvents.b(PlaylistEvent2.PLAYLIST_COMPLETE, this);
        AdEventDispatcher adEventDispatcher = this.adEvents;
        adEventDispatcher.b(AdEvent.AD_BREAK_START, this);
        adEventDispatcher.b(AdEvent.AD_BREAK_END, this);
        this.castEvents.b(CastEvent2.CAST, this);
        this.accessibilityManager.removeAccessibilityStateChangeListener(this);
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        this.playing = false;
        // Controls are reached only when paused or casting; a plain error during playback touches
        // only the playing flag.
        if (this.paused || this.casting) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                b.a uiVisibilityListener = (b.a) it.next();
                if (!(uiVisibilityListener instanceof AdOverlayViewModel)) {
                    uiVisibilityListener.b();
                }
            }
        }
    }

    @Override
    public void onIdle(IdleEvent idleEvent) {
        this.playing = false;
        if (this.paused || this.casting) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                b.a uiVisibilityListener = (b.a) it.next();
                // Unlike the other handlers, casting includes AdOverlayViewModel entries;
                // otherwise PlayerViewModel entries are skipped as well.
                if (this.casting || (!(uiVisibilityListener instanceof PlayerViewModel) && !(uiVisibilityListener instanceof AdOverlayViewModel))) {
                    uiVisibilityListener.b();
                }
            }
        }
    }

    @Override
    public void onPause(PauseEvent pauseEvent) {
        this.playing = false;
        if (this.paused || this.casting) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                b.a uiVisibilityListener = (b.a) it.next();
                if (!(uiVisibilityListener instanceof AdOverlayViewModel)) {
                    uiVisibilityListener.b();
                }
            }
        }
    }

    @Override
    public void onPlay(PlayEvent playEvent) {
        this.playing = true;
        // A new play event ends any VAST state, so later updateControls calls use the non-overlay
        // branch.
        this.isVastAd = false;
        a();
        TaskRunnable taskRunnable = new TaskRunnable(this, 19);
        this.hideRunnable = taskRunnable;
        this.handler.postDelayed(taskRunnable, (long) hideDelay);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        this.playing = false;
        this.isVastAd = false;
        if (this.paused || this.casting) {
            Iterator it = this.controls.iterator();
            while (it.hasNext()) {
                b.a uiVisibilityListener = (b.a) it.next();
                if (!(uiVisibilityListener instanceof AdOverlayViewModel)) {
                    uiVisibilityListener.b();
                }
            }
        }
    }

    @Override
    public void b() {
        a();
        TaskRunnable taskRunnable = new TaskRunnable(this, 19);
        this.hideRunnable = taskRunnable;
        this.handler.postDelayed(taskRunnable, (long) hideDelay);
    }
}
