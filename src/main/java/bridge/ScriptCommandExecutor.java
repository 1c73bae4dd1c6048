package bridge;

import android.content.Context;

import app.player4.ErrorEventBridge;
import callbacks.CommandRunner;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.bridge.AudioTrackController;
import related.RelatedController;
import related.RelatedJsBridge;

/**
 * The related and feed controller of one player: it follows the playback and playlist events for
 * the related feed, reports its errors through the playback bridge and runs the player commands
 * the feed asks for.
 */
public final class ScriptCommandExecutor extends RelatedController {
    public final Context context;
    public final ErrorEventBridge errorBridge;
    public final CommandRunner commandRunner;

    public ScriptCommandExecutor(Context context, PlaybackEventRouter playbackRouter, PlaylistEventRouter playlistRouter,
            ErrorEventBridge errorBridge, CommandRunner commandRunner) {
        super(new AudioTrackController(29, new RelatedJsBridge(commandRunner.commands.bridge), commandRunner),
                playbackRouter, playlistRouter);
        this.context = context;
        this.errorBridge = errorBridge;
        this.commandRunner = commandRunner;
    }
}
