package player.quality;

import com.longtailvideo.jwplayer.f.g_2;

/**
 * Holds the script bridge for commands that need no state of their own.
 */
public final class QualitySelector implements quality.QualitySelector {
    public final g_2 bridge;
    public final g_2 scriptBridge;

    public QualitySelector(g_2 bridge) {
        this.bridge = bridge;
        this.scriptBridge = bridge;
    }

    @Override
    public void selectQuality(int index) {
        bridge.evaluate("playerInstance.setCurrentQuality(" + index + ");", true);
    }
}
