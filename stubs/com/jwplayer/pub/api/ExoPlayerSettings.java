// Stand-in for the JW Player SDK's public API (not served by any registry): the ExoPlayer settings the player
// host reads (load control, chunkless HLS preparation).
package com.jwplayer.pub.api;

import androidx.media3.exoplayer.LoadControl;

public interface ExoPlayerSettings {
    LoadControl getLoadControl();

    boolean isChunkLessPreparationEnabled();
}
