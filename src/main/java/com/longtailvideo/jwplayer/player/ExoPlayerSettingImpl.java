package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

import com.jwplayer.pub.api.ExoPlayerSettings;

/** The player's ExoPlayer settings: media3's default load control, chunkless HLS preparation off. */
public final class ExoPlayerSettingImpl implements ExoPlayerSettings {
    private final LoadControl loadControl = new DefaultLoadControl();

    @Override
    public LoadControl getLoadControl() {
        return loadControl;
    }

    @Override
    public boolean isChunkLessPreparationEnabled() {
        return false;
    }
}
