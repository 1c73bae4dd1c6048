// Stand-in for the JW Player SDK's public event class (not served by any registry): timed metadata found in a
// playlist (its type, raw tag and start and end in seconds).
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class InPlaylistTimedMetadataEvent extends Event {
    public enum MetadataType { PROGRAM_DATE_TIME, DATE_RANGE }

    private final MetadataType metadataType;
    private final String rawTag;
    private final double start;
    private final double end;

    public InPlaylistTimedMetadataEvent(JWPlayer player, MetadataType metadataType, String rawTag, double start, double end) {
        super(player);
        this.metadataType = metadataType;
        this.rawTag = rawTag;
        this.start = start;
        this.end = end;
    }

    public MetadataType getMetadataType() {
        return metadataType;
    }

    public String getRawTag() {
        return rawTag;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }
}
