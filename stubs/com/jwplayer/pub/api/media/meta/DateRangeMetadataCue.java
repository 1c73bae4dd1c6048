// Stand-in for the JW Player SDK's public media class (not served by any registry): the cue of a date-range tag.
package com.jwplayer.pub.api.media.meta;

import java.util.Date;
import java.util.Map;

public class DateRangeMetadataCue extends MetadataCue {
    public final String rawTag;
    public final double end;
    public final Map<String, String> attributes;
    public final String id;
    public final Date startDate;
    public final double duration;

    public DateRangeMetadataCue(String rawTag, double start, double end, Map<String, String> attributes, String id, Date startDate, double duration) {
        super(start);
        this.rawTag = rawTag;
        this.end = end;
        this.attributes = attributes;
        this.id = id;
        this.startDate = startDate;
        this.duration = duration;
    }
}
