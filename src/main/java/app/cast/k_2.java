package app.cast;

/**
 * CastCommand under the name the captions menu posts it by.
 */
public final class k_2 extends CastCommand {

    public k_2(CastPlugin plugin, int command) {
        super(plugin, command);
    }
}
