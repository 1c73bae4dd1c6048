/*
 * Sends video size changes to onVideoSizeChanged; c_2's b, d and k remain for implementers.
 */
package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.VideoSize;

import com.longtailvideo.jwplayer.k.c_2;

public interface VideoSizeListener extends c_2 {
    void onVideoSizeChanged(VideoSize videoSize);

    @Override
    default void h(VideoSize videoSize) {
        onVideoSizeChanged(videoSize);
    }
}
