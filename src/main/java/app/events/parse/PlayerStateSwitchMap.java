/*
 * When the class is initialised, builds a table sized to the PlaybackEvent constant count that
 * sends ordinals 0 to 8 to case labels 1 to 9, each label one above its index.
 */
package app.events.parse;

import player.events.PlaybackEvent;

// Maps PlaybackEvent ordinals to the case labels used by PlayerStateEventParser.
public abstract class PlayerStateSwitchMap {

    /**
     * Any slot past index 8 stays 0 and makes the parser return null. For example, ordinal 4 reads
     * 5 and selects CompleteEvent.
     */
    public static final int[] playbackEventOrdinals = new int[PlaybackEvent.values().length];

    static {
        try {
            playbackEventOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            playbackEventOrdinals[8] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
