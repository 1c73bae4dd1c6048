/*
 * Routes events to a subclass only when they may pass an IMA DAI ad break. It keeps a single flag,
 * inAdBreak, which is set and cleared by its own ad break start, ad break end and playlist item
 * callbacks. Its f checks that flag against the allow list fixed at construction, then calls the
 * subclass's dispatch, which casts the payload and notifies the listeners.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import player.events.AdEvent;
import player.events.PlaylistEvent2;

public abstract class AdBreakFilteredRouter extends c0_2 implements
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        VideoPlayerEvents.OnPlaylistItemListener {
    /**
     * Types still dispatched during a restricted break. This is a fixed-size view over the
     * constructor array, so an empty array blocks everything while the flag is set.
     */
    public final List allowedEvents;

    /**
     * True only from an IMA DAI break start until the next break end or playlist item.
     */
    public boolean inAdBreak;

    public AdBreakFilteredRouter(Handler handler,
            PlaylistEventRouter playlistEventRouter,
            AdEventDispatcher adEventDispatcher,
            Enum[] allowedEvents) {
        super(handler);
        this.allowedEvents = Arrays.asList(allowedEvents);

        // Listen for ad break and playlist events
        playlistEventRouter.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        adEventDispatcher.a(AdEvent.AD_BREAK_START, this);
        adEventDispatcher.a(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public final void f(Enum eventType, Set listeners, Event event) {
        boolean allowed = allowedEvents.contains(eventType);
        // Example: with ERROR allowed and inAdBreak true, a PAUSE is dropped outright, not queued,
        // while an ERROR still goes to dispatch.
        if (!inAdBreak || allowed) {
            // Dispatch to event listeners
            dispatch(eventType, listeners, event);
        }
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        inAdBreak = false;
    }

    /**
     * A break from any other client sets the flag false, even if an earlier DAI break never ended.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Only IMA DAI ad breaks restrict which events get through
        inAdBreak = adBreakStartEvent.getClient() == AdClient.IMA_DAI;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // Clearing here keeps a break whose end never arrived from silencing events for the next
        // item.
        inAdBreak = false;
    }

    public abstract void dispatch(Enum eventType, Set listeners, Event event);
}
