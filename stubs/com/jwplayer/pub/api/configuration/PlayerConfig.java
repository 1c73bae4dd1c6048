// Stand-in for the JW Player SDK's public API (not served by any registry): the player's setup configuration.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    public final UiConfig mUiConfig;

    private PlayerConfig(Builder builder) {
        playlist = builder.playlist;
        mUiConfig = builder.uiConfig;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public static class Builder {
        private List<PlaylistItem> playlist;
        private UiConfig uiConfig;

        public Builder() {
        }

        public Builder(PlayerConfig config) {
            playlist = config.playlist;
            uiConfig = config.mUiConfig;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
