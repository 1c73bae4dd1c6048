package setup;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import eventdata.PlayerEvent;

/**
 * The internal setup event, sent with the final config before the setup script is run or held.
 */
public class BeforeEvent extends PlayerEvent {
    public final PlayerConfig config;

    public BeforeEvent(PlayerConfig config, JWPlayer player) {
        super(player);
        this.config = config;
    }

    public PlayerConfig getConfig() {
        return config;
    }
}
