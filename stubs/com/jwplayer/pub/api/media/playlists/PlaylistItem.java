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
    private final List adSchedule;
    private final String vmapSchedule;
    private final ImaDaiSettings imaDaiSettings;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        title = builder.title;
        description = builder.description;
        image = builder.image;
        mediaId = builder.mediaId;
        duration = builder.duration;
        sources = builder.sources != null ? builder.sources : new ArrayList<>();
        tracks = builder.tracks != null ? builder.tracks : new ArrayList<>();
        adSchedule = builder.adSchedule;
        vmapSchedule = builder.vmapSchedule;
        imaDaiSettings = builder.imaDaiSettings;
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

    public static class Builder {
        private String file;
        private String title;
        private String description;
        private String image;
        private String mediaId;
        private Integer duration;
        private List<MediaSource> sources;
        private List<Caption> tracks;
        private List adSchedule;
        private String vmapSchedule;
        private ImaDaiSettings imaDaiSettings;

        public Builder() {
        }

        public Builder(PlaylistItem item) {
            file = item.file;
            title = item.title;
            description = item.description;
            image = item.image;
            mediaId = item.mediaId;
            duration = item.duration;
            sources = item.sources;
            tracks = item.tracks;
            adSchedule = item.adSchedule;
            vmapSchedule = item.vmapSchedule;
            imaDaiSettings = item.imaDaiSettings;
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

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
