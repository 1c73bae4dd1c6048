/*
 * Lets a metadata receiver implement onMetadata; the default a(Metadata) hands each Metadata to it
 * unchanged.
 */
package com.longtailvideo.jwplayer.exoplayer;

import androidx.media3.common.Metadata;

import com.longtailvideo.jwplayer.k.b_2;

/**
 * Named form of the metadata output.
 */
public interface TrackListener extends b_2 {
    void onMetadata(Metadata metadata);

    @Override
    default void a(Metadata metadata) {
        onMetadata(metadata);
    }
}
