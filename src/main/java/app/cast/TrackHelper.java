package app.cast;

import android.util.SparseLongArray;

import player.bridge.PlayerJsCommands;

/**
 * The captions state of one cast load: trackIndexMap maps a position in the captions list sent to
 * JavaScript to the receiver's track id (position 0, "Off", has none), and activeTrack is the
 * position that CastCommand 0 applies to the receiver.
 */
public final class TrackHelper {

    public final CastPlugin plugin;
    public final FullscreenHelper trackConverter;
    public final PlayerJsCommands messageBus;
    public SparseLongArray trackIndexMap = new SparseLongArray();
    public int activeTrack;

    public TrackHelper(CastPlugin plugin, FullscreenHelper trackConverter, PlayerJsCommands messageBus) {
        this.plugin = plugin;
        this.trackConverter = trackConverter;
        this.messageBus = messageBus;
    }
}
