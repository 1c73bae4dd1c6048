package player.bridge;

import licensing.PlayerMode;

/**
 * A setup script held back with the player modes it needs.
 */
public final class PendingSetup {
    public final String script;
    public final String config;
    public final PlayerMode[] modes;
    public final PlayerMode[] options;

    public PendingSetup(String script, PlayerMode[] modes) {
        this.script = script;
        this.config = script;
        this.modes = modes;
        this.options = modes;
    }
}
