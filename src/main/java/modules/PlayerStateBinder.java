/*
 * Holds two flags for the player's controllers: whether the player has become ready and whether an
 * ad break is running. The constructor passes itself as listener to the setup router with READY
 * and to the ad dispatcher with AD_BREAK_START and AD_BREAK_END; the callbacks below then set the
 * flags. Both flags are false until those events arrive.
 */
package modules;

import android.webkit.WebView;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import player.bridge.PlayerController;
import player.control.PlaybackController;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.events.AdEvent;
import player.events.SetupEvent;

/** Keeps whether the player is ready and whether an ad break is on, for the player's controllers. */
public final class PlayerStateBinder implements VideoPlayerEvents.OnReadyListener,
        AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener {
    public final WebView webView;
    public final PlayerController playerController;
    public final PlaybackController playbackController;
    public boolean ready;
    public boolean inAdBreak;

    public PlayerStateBinder(WebView webView, PlayerController playerController, PlaybackController playbackController,
            AdEventDispatcher adEvents, SetupEventRouter setupEvents) {
        this.webView = webView;
        this.playerController = playerController;
        this.playbackController = playbackController;
        setupEvents.a(SetupEvent.READY, this);
        adEvents.a(AdEvent.AD_BREAK_START, this);
        adEvents.a(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void onReady(ReadyEvent event) {
        // Nothing here clears ready again once it is set.
        ready = true;
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        inAdBreak = true;
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        // An ad break start with no matching end leaves inAdBreak true.
        inAdBreak = false;
    }
}
