package related;

import com.longtailvideo.jwplayer.f.g_2;

/**
 * Holds the script bridge the related plugin's triggers are sent with.
 */
public final class RelatedJsBridge {
    public final g_2 evaluator;

    public RelatedJsBridge(g_2 evaluator) {
        this.evaluator = evaluator;
    }
}
