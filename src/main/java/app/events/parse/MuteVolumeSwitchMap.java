package app.events.parse;

import player.events.VolumeEvent2;

// Maps VolumeEvent2 ordinals to the case labels used by MuteVolumeEventParser.
public abstract class MuteVolumeSwitchMap {

    /**
     * Ordinal 0 maps to mute, 1 to volume; any other value stays 0 and parses to null.
     */
    public static final int[] volumeEvent2Ordinals = new int[VolumeEvent2.values().length];

    static {
        try {
            volumeEvent2Ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            volumeEvent2Ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
