// Stand-in for the JW Player SDK's public UI model (not served by any registry): the seekable range of the
// current item, in seconds (start, end and the default live position).
package com.jwplayer.pub.api.ui.models;

public class SeekRange {
    private final long start;
    private final long end;
    private final long defaultLivePosition;

    public SeekRange(long start, long end, long defaultLivePosition) {
        this.start = start;
        this.end = end;
        this.defaultLivePosition = defaultLivePosition;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getDefaultLivePosition() {
        return defaultLivePosition;
    }
}
