// Stand-in for the JW Player SDK's public API (not served by any registry): a quality level of the stream.
package com.jwplayer.pub.api.media.adaptive;

public class QualityLevel {
    private final String label;
    private final int width;
    private final int height;
    private final int bitrate;
    private final int trackIndex;
    private final int playlistPosition;

    private QualityLevel(Builder builder) {
        label = builder.label;
        width = builder.width;
        height = builder.height;
        bitrate = builder.bitrate;
        trackIndex = builder.trackIndex;
        playlistPosition = builder.playlistPosition;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public int getPlaylistPosition() {
        return playlistPosition;
    }

    public static class Builder {
        private String label;
        private int width;
        private int height;
        private int bitrate;
        private int trackIndex;
        private int playlistPosition;

        public Builder() {
        }

        public Builder(QualityLevel level) {
            label = level.label;
            width = level.width;
            height = level.height;
            bitrate = level.bitrate;
            trackIndex = level.trackIndex;
            playlistPosition = level.playlistPosition;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder trackIndex(int trackIndex) {
            this.trackIndex = trackIndex;
            return this;
        }

        public Builder playlistPosition(int playlistPosition) {
            this.playlistPosition = playlistPosition;
            return this;
        }

        public QualityLevel build() {
            return new QualityLevel(this);
        }
    }
}
