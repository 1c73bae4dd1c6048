/*
 * Initialises, once, a table sending PlaylistEvent2 ordinals 0, 1 and 2 to cases 1, 2 and 3:
 * playlist, playlist item and playlist complete.
 */
package app.events.parse;

import player.events.PlaylistEvent2;

// Maps PlaylistEvent2 ordinals to the case labels used by PlaylistEventParser.
public abstract class PlaylistSwitchMap {

    /**
     * Unset slots stay 0 and make the parser return null.
     */
    public static final int[] playlistEvent2Ordinals = new int[PlaylistEvent2.values().length];

    static {
        try {
            playlistEvent2Ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            playlistEvent2Ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            playlistEvent2Ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
