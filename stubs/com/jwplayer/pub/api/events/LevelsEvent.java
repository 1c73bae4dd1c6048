// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import java.util.List;

public class LevelsEvent extends Event {
    private final int currentQuality;

    private final List<QualityLevel> levels;

    public LevelsEvent(JWPlayer player, List<QualityLevel> levels, int currentQuality) {
        super(player);
        this.currentQuality = currentQuality;
        this.levels = levels;
    }

    public List<QualityLevel> getLevels() {
        return levels;
    }

    public int getCurrentQualityIndex() {
        return currentQuality;
    }
}
