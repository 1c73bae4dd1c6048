package player.media;

import com.jwplayer.pub.api.JWPlayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the listeners of event-message metadata, and the player they belong to once it is initialized.
 */
public final class EventMessageHandler implements JWPlayer.PlayerInitializationListener {
    public final Set listeners = new CopyOnWriteArraySet();
    public JWPlayer player;

    @Override
    public void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }
}
