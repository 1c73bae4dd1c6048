// Stand-in for the JW Player SDK's public API (not served by any registry): the metadata of a meta event
// (the video and audio track figures and the ID3 frames the media provider reports).
package com.jwplayer.pub.api.media.meta;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.List;

public class Metadata {
    private final int videoBitrate;
    private final float frameRate;
    private final int height;
    private final int width;
    private final String videoId;
    private final String videoMimeType;
    private final int audioChannels;
    private final int audioSamplingRate;
    private final int audioBitrate;
    private final String language;
    private final String audioMimeType;
    private final List<Id3Frame> id3Metadata;

    private Metadata(Builder builder) {
        videoBitrate = builder.videoBitrate;
        frameRate = builder.frameRate;
        height = builder.height;
        width = builder.width;
        videoId = builder.videoId;
        videoMimeType = builder.videoMimeType;
        audioChannels = builder.audioChannels;
        audioSamplingRate = builder.audioSamplingRate;
        audioBitrate = builder.audioBitrate;
        language = builder.language;
        audioMimeType = builder.audioMimeType;
        id3Metadata = builder.id3Metadata;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoMimeType() {
        return videoMimeType;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioSamplingRate() {
        return audioSamplingRate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public String getLanguage() {
        return language;
    }

    public String getAudioMimeType() {
        return audioMimeType;
    }

    public List<Id3Frame> getId3Metadata() {
        return id3Metadata;
    }

    public static class Builder {
        private int videoBitrate;
        private float frameRate;
        private int height;
        private int width;
        private String videoId;
        private String videoMimeType;
        private int audioChannels;
        private int audioSamplingRate;
        private int audioBitrate;
        private String language;
        private String audioMimeType;
        private List<Id3Frame> id3Metadata;

        public Builder() {
        }

        public Builder(Metadata metadata) {
            videoBitrate = metadata.videoBitrate;
            frameRate = metadata.frameRate;
            height = metadata.height;
            width = metadata.width;
            videoId = metadata.videoId;
            videoMimeType = metadata.videoMimeType;
            audioChannels = metadata.audioChannels;
            audioSamplingRate = metadata.audioSamplingRate;
            audioBitrate = metadata.audioBitrate;
            language = metadata.language;
            audioMimeType = metadata.audioMimeType;
            id3Metadata = metadata.id3Metadata;
        }

        public Builder videoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public Builder frameRate(float frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder videoMimeType(String videoMimeType) {
            this.videoMimeType = videoMimeType;
            return this;
        }

        public Builder audioChannels(int audioChannels) {
            this.audioChannels = audioChannels;
            return this;
        }

        public Builder audioSamplingRate(int audioSamplingRate) {
            this.audioSamplingRate = audioSamplingRate;
            return this;
        }

        public Builder audioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder audioMimeType(String audioMimeType) {
            this.audioMimeType = audioMimeType;
            return this;
        }

        public Builder id3Metadata(List<Id3Frame> id3Metadata) {
            this.id3Metadata = id3Metadata;
            return this;
        }

        public Metadata build() {
            return new Metadata(this);
        }
    }
}
