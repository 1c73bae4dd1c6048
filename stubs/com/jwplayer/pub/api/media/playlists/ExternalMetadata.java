// Stand-in for the JW Player SDK's public API (not served by any registry): a timed metadata entry of a playlist item.
package com.jwplayer.pub.api.media.playlists;

public class ExternalMetadata {
    private final int id;
    private final double startTime;
    private final double endTime;

    public ExternalMetadata(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }
}
