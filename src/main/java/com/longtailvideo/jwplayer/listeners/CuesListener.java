/*
 * Lets a cue receiver implement onCues; the default g(CueGroup) hands each cue group to it
 * unchanged.
 */
package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.text.CueGroup;

import com.longtailvideo.jwplayer.k.a_2;

public interface CuesListener extends a_2 {
    void onCues(CueGroup cueGroup);

    @Override
    default void g(CueGroup cueGroup) {
        onCues(cueGroup);
    }
}
