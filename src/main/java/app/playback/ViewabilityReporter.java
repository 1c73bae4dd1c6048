/*
 * Reports whether the player view is viewable, meaning at least half of its area is on screen. A
 * check posted to the handler is rescheduled 500 ms after each run and compares its result with
 * the last one. Only a change, or the first result, goes to the listeners in viewableListeners and
 * to the JavaScript player as a viewable trigger. Lifecycle callbacks start or stop the polling,
 * and ad play and ready events resend the last known value.
 */
package app.playback;

import android.graphics.Rect;
import android.os.Handler;

import app.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.f;
import player.bridge.PlayerJsCommands;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.events.AdEvent;
import player.events.SetupEvent;
import tasks.IndexedRunnable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import util.StringUtils;

public final class ViewabilityReporter implements com.jwplayer.lifecycle.d_2, com.jwplayer.lifecycle.e_2, com.jwplayer.lifecycle.f_2, AdvertisingEvents.OnAdPlayListener, VideoPlayerEvents.OnReadyListener, IndexedRunnable.Task {
    public final PlayerJsCommands jsBridge;
    public final SetupEventRouter playerEvents;
    public final AdEventDispatcher adEvents;
    public final JWPlayerView playerView;
    public final CopyOnWriteArraySet viewableListeners;
    /**
     * Null until the first check has run; afterwards it holds the last value reported.
     */
    public Boolean viewable;
    public Handler handler;

    public ViewabilityReporter(LifecycleEventDispatcher lifecycleDispatcher, JWPlayerView playerView, PlayerJsCommands jsBridge, SetupEventRouter playerEvents, AdEventDispatcher adEvents) {
        this.viewable = null;
        this.handler = null;
        this.viewableListeners = new CopyOnWriteArraySet();
        this.playerView = playerView;
        this.jsBridge = jsBridge;
        this.playerEvents = playerEvents;
        this.adEvents = adEvents;
        // new Handler() binds to the current thread's Looper, so this constructor must run on a
        // thread that has one, and the view checks then run on that thread.
        Handler handler = new Handler();
        this.handler = handler;
        // Registers for resume, pause and destroy and for ad play and ready events; onDestroy
        // removes the ad play and ready registrations.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        adEvents.addListener(AdEvent.AD_PLAY, this);
        playerEvents.addListener(SetupEvent.READY, this);
        handler.postDelayed(new IndexedRunnable(this, 3), 500);
    }

    /**
     * Restarts polling with a check 500 ms from now.
     */
    @Override
    public final void a() {
        this.handler.postDelayed(new IndexedRunnable(this, 3), 500);
    }

    /**
     * Removes every pending callback on this handler, which stops polling until a runs again.
     */
    @Override
    public final void b() {
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Step 3 is the viewability check: a change of whether at least half of the player view is
     * on screen is reported, and the check runs again 500 ms later.
     */
    @Override
    public final void run(int index) {
        if (index == 3) {
            Rect rect = new Rect();
            // Products are taken as long so large views cannot overflow int. Example: a 1080x608
            // view has area 656640; a visible rect of 1080x300 doubles to 648000, below the area,
            // so the view is not viewable.
            long area = (long) playerView.getWidth() * playerView.getHeight();
            boolean isViewable = playerView.isShown() && area > 0 && playerView.getGlobalVisibleRect(rect)
                    && (long) rect.width() * rect.height() * 2 >= area;
            if (this.viewable == null || this.viewable != isViewable) {
                this.viewable = isViewable;
                notifyViewability(isViewable);
            }
            this.handler.postDelayed(new IndexedRunnable(this, 3), 500);
        }
    }

    public final void notifyViewability(boolean viewable) {
        Iterator iterator = this.viewableListeners.iterator();
        while (iterator.hasNext()) {
            ((f.a) iterator.next()).a(viewable);
        }

        // The viewable value is sent to the JavaScript player instance as 1 or 0 rather than true
        // or false.
        String script = StringUtils.wrap("trigger('viewable', ", StringUtils.wrapValue(viewable ? 1 : 0, "{ \"viewable\": ", " }"), ");");
        this.jsBridge.bridge.runJavascript("playerInstance." + script, true);
    }

    @Override
    public void onAdPlay(AdPlayEvent event) {
        Boolean current = this.viewable;
        // Nothing is sent before the first check has run.
        if (current != null) {
            this.notifyViewability(current.booleanValue());
        }
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        this.adEvents.removeListener(AdEvent.AD_PLAY, this);
        this.playerEvents.removeListener(SetupEvent.READY, this);
    }

    @Override
    public void onReady(ReadyEvent event) {
        Boolean current = this.viewable;
        if (current != null) {
            this.notifyViewability(current.booleanValue());
        }
    }
}
