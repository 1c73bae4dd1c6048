package player.bridge;

import com.longtailvideo.jwplayer.f.g_2;

/**
 * Holds the script bridge that player commands are evaluated with.
 */
public final class JsCommandBridge {
    public final g_2 evaluator;

    public JsCommandBridge(g_2 evaluator) {
        this.evaluator = evaluator;
    }
}
