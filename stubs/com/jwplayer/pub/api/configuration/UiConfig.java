// Stand-in for the JW Player SDK's public API (not served by any registry): which UI groups the player shows.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.UiGroup;

import java.util.EnumSet;
import java.util.Set;

public class UiConfig {
    private final Set<UiGroup> displayedUiGroups;

    private UiConfig(Builder builder) {
        displayedUiGroups = EnumSet.copyOf(builder.displayedUiGroups);
    }

    public Set<UiGroup> getDisplayedUiGroups() {
        return displayedUiGroups;
    }

    public boolean isPlaylistDisplayed() {
        return displayedUiGroups.contains(UiGroup.PLAYLIST);
    }

    public boolean isPlayerControlsContainerDisplayed() {
        return displayedUiGroups.contains(UiGroup.PLAYER_CONTROLS_CONTAINER);
    }

    public static class Builder {
        private final EnumSet<UiGroup> displayedUiGroups = EnumSet.allOf(UiGroup.class);

        public Builder() {
        }

        public Builder(UiConfig config) {
            if (config != null) {
                displayedUiGroups.retainAll(config.displayedUiGroups);
            }
        }

        public Builder show(UiGroup group) {
            displayedUiGroups.add(group);
            return this;
        }

        public Builder hide(UiGroup group) {
            displayedUiGroups.remove(group);
            return this;
        }

        public UiConfig build() {
            return new UiConfig(this);
        }
    }

    public boolean isMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_MENU);
    }

    public boolean isChapterMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.CHAPTERS);
    }

    public boolean isCastingMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.CASTING_MENU);
    }

    public boolean isAdsControlsDisplayed() {
        return displayedUiGroups.contains(UiGroup.ADS_CONTROL);
    }

    public boolean isPlaybackRatesSubMenuDisplayed() {
        return displayedUiGroups.contains(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }
}
