package eventdata;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

/**
 * The player's internal setup event (SETUP), sent to the setup listeners before ready.
 */
public class PlayerEvent extends Event {
    public PlayerEvent(JWPlayer player) {
        super(player);
    }
}
