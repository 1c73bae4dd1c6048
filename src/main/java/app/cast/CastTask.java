package app.cast;

/**
 * CastCommand under the name the player posts it by after changing the captions track.
 */
public final class CastTask extends CastCommand {

    public CastTask(CastPlugin plugin, int command) {
        super(plugin, command);
    }
}
