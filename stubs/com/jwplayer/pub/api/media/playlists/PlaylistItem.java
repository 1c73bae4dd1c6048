// Stand-in for the JW Player SDK's public API (not served by any registry): an item of the playlist.
package com.jwplayer.pub.api.media.playlists;

public class PlaylistItem {
    private final String file;

    private PlaylistItem(Builder builder) {
        file = builder.file;
    }

    public String getFile() {
        return file;
    }

    public static class Builder {
        private String file;

        public Builder() {
        }

        public Builder(PlaylistItem item) {
            file = item.file;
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
