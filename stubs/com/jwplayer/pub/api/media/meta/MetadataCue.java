// Stand-in for the JW Player SDK's public media class (not served by any registry): a metadata cue and its
// start in seconds.
package com.jwplayer.pub.api.media.meta;

public abstract class MetadataCue {
    private final double start;

    protected MetadataCue(double start) {
        this.start = start;
    }

    public double getStart() {
        return start;
    }
}
