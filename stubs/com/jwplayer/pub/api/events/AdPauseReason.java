// Stand-in for the JW Player SDK's public API (not served by any registry): why an ad paused or played.
package com.jwplayer.pub.api.events;

import java.util.Locale;

public enum AdPauseReason {
    INTERACTION;

    /**
     * The name as the web player sends it, any case; an unknown or empty name gives null.
     */
    public static AdPauseReason fromString(String name) {
        for (AdPauseReason reason : values()) {
            if (reason.name().equals(name.toUpperCase(Locale.US))) {
                return reason;
            }
        }
        return null;
    }
}
