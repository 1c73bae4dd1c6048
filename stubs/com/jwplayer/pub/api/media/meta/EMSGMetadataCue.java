// Stand-in for the JW Player SDK's public media class (not served by any registry): the cue of DASH/HLS
// event messages.
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.util.List;

public class EMSGMetadataCue extends MetadataCue {
    public final List<EventMessage> entries;

    public EMSGMetadataCue(List<EventMessage> entries) {
        super(0.0);
        this.entries = entries;
    }
}
