/*
 * Delivers playback state events through AdBreakFilteredRouter. The base f checks the ad break
 * flag first. This class's dispatch then casts the payload to the class that matches the
 * PlaybackEvent type and calls the matching VideoPlayerEvents callback on every listener. During
 * an IMA DAI break, only errors and warnings pass, so listeners see no play, pause, buffer,
 * complete or rate changes until the break ends or a new playlist item arrives.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;

import player.events.PlaybackEvent;

public final class PlaybackEventRouter extends AdBreakFilteredRouter {
    public PlaybackEventRouter(Handler handler,
            PlaylistEventRouter playlistEventRouter,
            AdEventDispatcher adEventDispatcher) {
        // Example: while a DAI break is active, a BUFFER event is discarded, but a WARNING reaches
        // every OnWarningListener.
        super(handler, playlistEventRouter, adEventDispatcher, new PlaybackEvent[] {
                PlaybackEvent.ERROR,
                PlaybackEvent.WARNING
        });
    }

    @Override
    public final void dispatch(Enum playbackEvent, Set listeners, Event data) {
        // Reached only after the base f has allowed the event; a type with no branch is ignored.
        switch ((PlaybackEvent) playbackEvent) {
            case PLAY:
                // Each branch requires the payload to be the event class for its type; a mismatch
                // throws ClassCastException before any listener is called.
                PlayEvent playEvent = (PlayEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnPlayListener) l).onPlay(playEvent);
                }
                break;
            case PAUSE:
                PauseEvent pauseEvent = (PauseEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnPauseListener) l).onPause(pauseEvent);
                }
                break;
            case BUFFER:
                BufferEvent bufferEvent = (BufferEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnBufferListener) l).onBuffer(bufferEvent);
                }
                break;
            case IDLE:
                IdleEvent idleEvent = (IdleEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnIdleListener) l).onIdle(idleEvent);
                }
                break;
            case COMPLETE:
                CompleteEvent completeEvent = (CompleteEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnCompleteListener) l).onComplete(completeEvent);
                }
                break;
            case FIRST_FRAME:
                FirstFrameEvent firstFrameEvent = (FirstFrameEvent) data;
                // Each listener in the set must implement the interface for the branch being run,
                // or the loop throws partway through.
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnFirstFrameListener) l).onFirstFrame(firstFrameEvent);
                }
                break;
            // ERROR and WARNING are the only branches that can still run inside an IMA DAI break.
            case ERROR:
                ErrorEvent errorEvent = (ErrorEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnErrorListener) l).onError(errorEvent);
                }
                break;
            case WARNING:
                WarningEvent warningEvent = (WarningEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnWarningListener) l).onWarning(warningEvent);
                }
                break;
            case PLAYBACK_RATE_CHANGED:
                // The last case needs no break because the switch ends here.
                PlaybackRateChangedEvent playbackRateChangedEvent = (PlaybackRateChangedEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnPlaybackRateChangedListener) l).onPlaybackRateChanged(playbackRateChangedEvent);
                }
        }
    }
}
