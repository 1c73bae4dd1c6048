package licensing;

import java.util.HashMap;

/**
 * The licence editions allowed per player mode (PlayerMode -> LicenseEdition[]). The tree does not
 * hold these rules, so the table is empty: no edition is allowed in any mode.
 */
public final class ModeTable {
    public static final HashMap editionsByMode = new HashMap();

    private ModeTable() {
    }
}
