package setup;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import eventdata.PlayerEvent;

/**
 * The player's setup event (SETUP) with the final config, sent to the setup listeners before the
 * setup script runs.
 */
public class SetupPayload extends PlayerEvent {

    public final PlayerConfig playerConfig;

    public SetupPayload(PlayerConfig playerConfig, JWPlayer player) {
        super(player);
        this.playerConfig = playerConfig;
    }
}
