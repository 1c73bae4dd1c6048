/*
 * Maps the meta and metadata cue parsed events to their names and VideoPlayerEvents listener
 * classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum MetaEvent2 implements s_2 {
    META("meta", VideoPlayerEvents.OnMetaListener.class),
    /**
     * The name writes metadata in lower case while the listener class spells MetaData.
     */
    METADATA_CUE_PARSED("metadataCueParsed", VideoPlayerEvents.OnMetaDataCueParsedListener.class);

    public final String eventName;
    public final Class listenerClass;

    MetaEvent2(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        return eventName;
    }

    @Override
    public final Class b() {
        return listenerClass;
    }
}
