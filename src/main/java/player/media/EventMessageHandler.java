package player.media;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the listeners of event-message metadata.
 */
public final class EventMessageHandler {
    public final Set listeners = new CopyOnWriteArraySet();
}
