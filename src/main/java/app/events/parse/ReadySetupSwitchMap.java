package app.events.parse;

import player.events.SetupEvent;

// Maps SetupEvent ordinals to the case labels used by ReadySetupEventParser.
public abstract class ReadySetupSwitchMap {

    /**
     * Ordinal 0 is unmapped and parses to null; 1 and 2 map to ready and setup error.
     */
    public static final int[] setupEventOrdinals = new int[SetupEvent.values().length];

    static {
        try {
            setupEventOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            setupEventOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
