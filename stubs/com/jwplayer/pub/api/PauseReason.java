// Stand-in for the JW Player SDK's public API (not served by any registry): why playback started or paused.
package com.jwplayer.pub.api;

public enum PauseReason {
    INTERACTION, CLICK_THROUGH, UNKNOWN;

    public boolean equalsName(String name) {
        return name().equalsIgnoreCase(name);
    }
}
