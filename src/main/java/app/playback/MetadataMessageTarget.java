/*
 * Runs when the player delivers a message for one ExternalMetadata item. If the holder's handler
 * is playing, the item is fired unless its state is already FIRED; otherwise it is marked QUEUED
 * in the handler's state map.
 */
package app.playback;

import androidx.media3.exoplayer.PlayerMessage;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import playback.metadata.ExternalMetadataHandler;
import playback.metadata.MetadataFireState;
import pip.PipHostHolder;

import java.util.HashMap;

public final class MetadataMessageTarget implements PlayerMessage.Target {
    public final PipHostHolder holder;
    public final ExternalMetadata metadata;

    public MetadataMessageTarget(PipHostHolder holder, ExternalMetadata metadata) {
        this.holder = holder;
        this.metadata = metadata;
    }

    @Override
    public void handleMessage(int messageType, Object payload) {
        // holder.handler must be an ExternalMetadataHandler, or this cast throws
        // ClassCastException.
        ExternalMetadataHandler handler = (ExternalMetadataHandler) holder.handler;
        HashMap<ExternalMetadata, MetadataFireState> metadataStates = handler.metadataStates;

        if (handler.playing) {
            // An item with no entry yet reads as null, which is not FIRED, so it fires.
            if (metadataStates.get(metadata) != MetadataFireState.FIRED) {
                handler.fireMetadata(metadata);
            }
        } else {
            metadataStates.put(metadata, MetadataFireState.QUEUED);
        }
    }
}
