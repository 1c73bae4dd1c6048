// Stand-in for the JW Player SDK's public event class (not served by any registry): an HLS program date-time
// tag with its date.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import java.util.Date;

public class ProgramDateTimeEvent extends InPlaylistTimedMetadataEvent {
    private final Date programDateTime;

    public ProgramDateTimeEvent(JWPlayer player, String rawTag, double start, double end, Date programDateTime) {
        super(player, MetadataType.PROGRAM_DATE_TIME, rawTag, start, end);
        this.programDateTime = programDateTime;
    }

    public Date getProgramDateTime() {
        return programDateTime;
    }
}
