package callbacks;

import player.quality.QualitySelector;

/** Runs the player commands it holds for the script bridge; tag names the bridge it serves. */
public final class CommandRunner {
    public final int tag;
    public QualitySelector commands;

    public CommandRunner(int tag) {
        this.tag = tag;
    }
}
