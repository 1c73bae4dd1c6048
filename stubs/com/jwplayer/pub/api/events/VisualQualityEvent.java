// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

public class VisualQualityEvent extends Event {
    private final Mode mode;
    private final Reason reason;
    private final QualityLevel qualityLevel;

    public VisualQualityEvent(JWPlayer player, Mode mode, Reason reason, QualityLevel qualityLevel) {
        super(player);
        this.mode = mode;
        this.reason = reason;
        this.qualityLevel = qualityLevel;
    }

    public enum Mode { AUTO, MANUAL }

    public enum Reason { INITIAL, API, AUTO, UNKNOWN }

    public Mode getMode() {
        return mode;
    }

    public Reason getReason() {
        return reason;
    }

    public QualityLevel getQualityLevel() {
        return qualityLevel;
    }
}
