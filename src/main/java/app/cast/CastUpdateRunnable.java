package app.cast;

/**
 * CastCommand under the name the player posts it by after changing the captions track.
 */
public final class CastUpdateRunnable extends CastCommand {

    public CastUpdateRunnable(CastPlugin plugin, int command) {
        super(plugin, command);
    }
}
