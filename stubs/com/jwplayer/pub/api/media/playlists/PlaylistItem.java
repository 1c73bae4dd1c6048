// Stand-in for the JW Player SDK's public API (not served by any registry): an item of the playlist.
package com.jwplayer.pub.api.media.playlists;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.List;

public class PlaylistItem {
    private final String file;
    private final String title;
    private final String description;
    private final String image;
    private final String mediaId;
    private final Integer duration;
    private final List<MediaSource> sources;
    private final List<Caption> tracks;
    private final com.jwplayer.pub.api.configuration.DrmConfig drmConfig;
    private final com.jwplayer.pub.api.media.drm.MediaDrmCallback mediaDrmCallback;
    private final java.util.Map<String, String> httpHeaders;
    public final List<MediaSource> mSources;
    public final org.json.JSONObject mUserInfo;
    private final List adSchedule;
    private final String vmapSchedule;
    private final ImaDaiSettings imaDaiSettings;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        externalMetadata = builder.externalMetadata;
        title = builder.title;
        description = builder.description;
        image = builder.image;
        mediaId = builder.mediaId;
        duration = builder.duration;
        sources = builder.sources != null ? builder.sources : new ArrayList<>();
        tracks = builder.tracks != null ? builder.tracks : new ArrayList<>();
        drmConfig = builder.drmConfig;
        mediaDrmCallback = builder.mediaDrmCallback;
        httpHeaders = builder.httpHeaders;
        mSources = builder.sources;
        mUserInfo = builder.userInfo;
        adSchedule = builder.adSchedule;
        vmapSchedule = builder.vmapSchedule;
        imaDaiSettings = builder.imaDaiSettings;
    }

    public com.jwplayer.pub.api.configuration.DrmConfig getDrmConfig() {
        return drmConfig;
    }

    public com.jwplayer.pub.api.media.drm.MediaDrmCallback getMediaDrmCallback() {
        return mediaDrmCallback;
    }

    public java.util.Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public List getAdSchedule() {
        return adSchedule;
    }

    public String getVMAPSchedule() {
        return vmapSchedule;
    }

    public ImaDaiSettings getImaDaiSettings() {
        return imaDaiSettings;
    }

    public String getFile() {
        return file;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getMediaId() {
        return mediaId;
    }

    public Integer getDuration() {
        return duration;
    }

    public List<MediaSource> getSources() {
        return sources;
    }

    public List<Caption> getTracks() {
        return tracks;
    }

    private final List<ExternalMetadata> externalMetadata;

    public List<ExternalMetadata> getExternalMetadata() {
        return externalMetadata;
    }

    public static class Builder {
        private String file;
        private List<ExternalMetadata> externalMetadata;
        private String title;
        private String description;
        private String image;
        private String mediaId;
        private Integer duration;
        private List<MediaSource> sources;
        private List<Caption> tracks;
        private com.jwplayer.pub.api.configuration.DrmConfig drmConfig;
        private com.jwplayer.pub.api.media.drm.MediaDrmCallback mediaDrmCallback;
        private java.util.Map<String, String> httpHeaders;
        private org.json.JSONObject userInfo;
        private List adSchedule;
        private String vmapSchedule;
        private ImaDaiSettings imaDaiSettings;

        public Builder() {
        }

        public Builder(PlaylistItem item) {
            file = item.file;
            externalMetadata = item.externalMetadata;
            title = item.title;
            description = item.description;
            image = item.image;
            mediaId = item.mediaId;
            duration = item.duration;
            sources = item.sources;
            tracks = item.tracks;
            drmConfig = item.drmConfig;
            mediaDrmCallback = item.mediaDrmCallback;
            httpHeaders = item.httpHeaders;
            userInfo = item.mUserInfo;
            adSchedule = item.adSchedule;
            vmapSchedule = item.vmapSchedule;
            imaDaiSettings = item.imaDaiSettings;
        }

        public Builder drmConfig(com.jwplayer.pub.api.configuration.DrmConfig drmConfig) {
            this.drmConfig = drmConfig;
            return this;
        }

        public Builder mediaDrmCallback(com.jwplayer.pub.api.media.drm.MediaDrmCallback mediaDrmCallback) {
            this.mediaDrmCallback = mediaDrmCallback;
            return this;
        }

        public Builder httpHeaders(java.util.Map<String, String> httpHeaders) {
            this.httpHeaders = httpHeaders;
            return this;
        }

        public Builder userInfo(org.json.JSONObject userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder adSchedule(List adSchedule) {
            this.adSchedule = adSchedule;
            return this;
        }

        public Builder vmapSchedule(String vmapSchedule) {
            this.vmapSchedule = vmapSchedule;
            return this;
        }

        public Builder imaDaiSettings(ImaDaiSettings imaDaiSettings) {
            this.imaDaiSettings = imaDaiSettings;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public Builder sources(List<MediaSource> sources) {
            this.sources = sources;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks;
            return this;
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder externalMetadata(List<ExternalMetadata> externalMetadata) {
            this.externalMetadata = externalMetadata;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
