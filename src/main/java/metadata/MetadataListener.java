package metadata;

import com.jwplayer.pub.api.media.meta.MetadataCue;

/**
 * Receives the cues parsed from the player's metadata.
 */
public interface MetadataListener {
    void onCue(MetadataCue cue);
}
