package license;

import java.util.HashMap;

import licensing.ModeTable;

/**
 * The licence editions allowed per player mode, the same table as licensing.ModeTable.
 */
public final class EditionSupport {
    public static final HashMap EDITIONS_BY_MODE = ModeTable.editionsByMode;

    private EditionSupport() {
    }
}
