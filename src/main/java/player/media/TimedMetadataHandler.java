package player.media;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the listeners of in-playlist timed metadata.
 */
public final class TimedMetadataHandler {
    public final Set listeners = new CopyOnWriteArraySet();
}
