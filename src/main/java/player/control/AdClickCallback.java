/*
 * Turns an ad overlay click into a script command. handleClick opens the clickthrough in the
 * player page, but only while the shared event state reports an ad playing.
 */
package player.control;

import android.content.Context;

import player.bridge.PlayerEventState;

/**
 * Opens the clickthrough of the ad that is playing.
 */
public final class AdClickCallback implements playback.AdClickCallback {
    public final Context context;
    public final PlaybackController playbackController;
    public final PlayerEventState playerEventState;

    public AdClickCallback(Context context, PlaybackController playbackController, PlayerEventState playerEventState) {
        this.context = context;
        this.playbackController = playbackController;
        this.playerEventState = playerEventState;
    }

    public void open() {
        // A click outside an ad does nothing, so no clickthrough is requested during content.
        if (playerEventState.adPlaying) {
            playbackController.bridge.evaluate("playerInstance.openAdClickthrough();", true);
        }
    }

    @Override
    public void handleClick() {
        open();
    }
}
