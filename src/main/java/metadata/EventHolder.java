package metadata;

import com.jwplayer.pub.api.JWPlayer;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player and the listeners of event-message metadata.
 */
public final class EventHolder {
    public JWPlayer player;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
