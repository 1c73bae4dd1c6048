/*
 * Delivers metadata events through AdBreakFilteredRouter. Plain meta events and parsed metadata
 * cues are cast to their payload classes and passed to every listener's onMeta or
 * onMetadataCueParsed. The base f decides first whether an event may pass during an ad break.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.events.MetadataCueParsedEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;

import player.events.MetaEvent2;

public final class MetaEventRouter extends AdBreakFilteredRouter {
    public MetaEventRouter(Handler handler,
            PlaylistEventRouter playlistEventRouter,
            AdEventDispatcher adEventDispatcher) {
        // Because the allow list is empty, every meta and cue event is dropped while an IMA DAI
        // break is active.
        super(handler, playlistEventRouter, adEventDispatcher, new MetaEvent2[] {});
    }

    @Override
    public final void dispatch(Enum metaEvent, Set listeners, Event data) {
        // Reached only through the base f, after the ad break check has passed.
        switch ((MetaEvent2) metaEvent) {
            case META:
                MetaEvent metaEvent2 = (MetaEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnMetaListener) l).onMeta(metaEvent2);
                }
                break;
            case METADATA_CUE_PARSED:
                // The payload for cue events must be a MetadataCueParsedEvent, or the cast throws.
                MetadataCueParsedEvent metadataCueParsedEvent = (MetadataCueParsedEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnMetaDataCueParsedListener) l).onMetadataCueParsed(metadataCueParsedEvent);
                }
        }
    }
}
