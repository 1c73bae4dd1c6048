// Stand-in for the JW Player SDK's public API (not served by any registry): the player's setup configuration.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;

public class PlayerConfig {
    private final RelatedConfig relatedConfig;
    private final int nextUpOffset;
    private final int nextUpOffsetPercentage;
    private final int playlistIndex;
    private final boolean autostart;
    private final boolean mute;
    private final boolean displayTitle;
    private final boolean displayDescription;
    private final String stretching;
    private final double[] playbackRates;
    private final AdvertisingConfig advertisingConfig;
    private final LogoConfig logoConfig;
    private final List<PlaylistItem> playlist;
    public final UiConfig mUiConfig;
    private final String playerId;
    private final boolean useTextureView;
    private final boolean allowCrossProtocolRedirects;

    private PlayerConfig(Builder builder) {
        relatedConfig = builder.relatedConfig;
        nextUpOffset = builder.nextUpOffset;
        nextUpOffsetPercentage = builder.nextUpOffsetPercentage;
        playlistIndex = builder.playlistIndex;
        autostart = builder.autostart;
        mute = builder.mute;
        displayTitle = builder.displayTitle;
        displayDescription = builder.displayDescription;
        stretching = builder.stretching;
        playbackRates = builder.playbackRates;
        advertisingConfig = builder.advertisingConfig;
        logoConfig = builder.logoConfig;
        playlist = builder.playlist;
        mUiConfig = builder.uiConfig;
        playerId = builder.playerId;
        useTextureView = builder.useTextureView;
        allowCrossProtocolRedirects = builder.allowCrossProtocolRedirects;
    }

    public UiConfig getUiConfig() {
        return mUiConfig != null ? mUiConfig : new UiConfig.Builder().build();
    }

    public String getPlayerId() {
        return playerId;
    }

    public boolean useTextureView() {
        return useTextureView;
    }

    public boolean getAllowCrossProtocolRedirects() {
        return allowCrossProtocolRedirects;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public int getPlaylistIndex() {
        return playlistIndex;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public boolean getMute() {
        return mute;
    }

    public boolean getDisplayTitle() {
        return displayTitle;
    }

    public boolean getDisplayDescription() {
        return displayDescription;
    }

    public String getStretching() {
        return stretching;
    }

    public double[] getPlaybackRates() {
        return playbackRates;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    public LogoConfig getLogoConfig() {
        return logoConfig;
    }

    public RelatedConfig getRelatedConfig() {
        return relatedConfig;
    }

    public int getNextUpOffset() {
        return nextUpOffset;
    }

    public int getNextUpOffsetPercentage() {
        return nextUpOffsetPercentage;
    }

    public static class Builder {
        private RelatedConfig relatedConfig;
        private int nextUpOffset = -10;
        private int nextUpOffsetPercentage;
        private int playlistIndex;
        private boolean autostart;
        private boolean mute;
        private boolean displayTitle = true;
        private boolean displayDescription = true;
        private String stretching;
        private double[] playbackRates = {0.5, 1.0, 1.25, 1.5, 2.0};
        private AdvertisingConfig advertisingConfig;
        private LogoConfig logoConfig;
        private List<PlaylistItem> playlist;
        private UiConfig uiConfig;
        private String playerId;
        private boolean useTextureView;
        private boolean allowCrossProtocolRedirects;

        public Builder() {
        }

        public Builder(PlayerConfig config) {
            playlist = config.playlist;
            uiConfig = config.mUiConfig;
            playerId = config.playerId;
            useTextureView = config.useTextureView;
            allowCrossProtocolRedirects = config.allowCrossProtocolRedirects;
            relatedConfig = config.relatedConfig;
            nextUpOffset = config.nextUpOffset;
            nextUpOffsetPercentage = config.nextUpOffsetPercentage;
            playlistIndex = config.playlistIndex;
            autostart = config.autostart;
            mute = config.mute;
            displayTitle = config.displayTitle;
            displayDescription = config.displayDescription;
            stretching = config.stretching;
            playbackRates = config.playbackRates;
            advertisingConfig = config.advertisingConfig;
            logoConfig = config.logoConfig;
        }

        public Builder playerId(String playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder allowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
            this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
            return this;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder playlistIndex(int playlistIndex) {
            this.playlistIndex = playlistIndex;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder displayTitle(boolean displayTitle) {
            this.displayTitle = displayTitle;
            return this;
        }

        public Builder displayDescription(boolean displayDescription) {
            this.displayDescription = displayDescription;
            return this;
        }

        public Builder stretching(String stretching) {
            this.stretching = stretching;
            return this;
        }

        public Builder playbackRates(double[] playbackRates) {
            this.playbackRates = playbackRates;
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public Builder logoConfig(LogoConfig logoConfig) {
            this.logoConfig = logoConfig;
            return this;
        }

        public Builder relatedConfig(RelatedConfig relatedConfig) {
            this.relatedConfig = relatedConfig;
            return this;
        }

        public Builder nextUpOffset(int nextUpOffset) {
            this.nextUpOffset = nextUpOffset;
            return this;
        }

        public Builder nextUpOffsetPercentage(int nextUpOffsetPercentage) {
            this.nextUpOffsetPercentage = nextUpOffsetPercentage;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
