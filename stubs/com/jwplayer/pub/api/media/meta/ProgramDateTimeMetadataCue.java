// Stand-in for the JW Player SDK's public media class (not served by any registry): the cue of a program
// date-time tag.
package com.jwplayer.pub.api.media.meta;

import java.util.Date;

public class ProgramDateTimeMetadataCue extends MetadataCue {
    public final String rawTag;
    public final double end;
    public final Date programDateTime;

    public ProgramDateTimeMetadataCue(String rawTag, double start, double end, Date programDateTime) {
        super(start);
        this.rawTag = rawTag;
        this.end = end;
        this.programDateTime = programDateTime;
    }
}
