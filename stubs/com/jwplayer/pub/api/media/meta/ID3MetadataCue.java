// Stand-in for the JW Player SDK's public media class (not served by any registry): the cue of ID3 frames.
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.List;

public class ID3MetadataCue extends MetadataCue {
    public final List<Id3Frame> entries;

    public ID3MetadataCue(List<Id3Frame> entries) {
        super(0.0);
        this.entries = entries;
    }
}
