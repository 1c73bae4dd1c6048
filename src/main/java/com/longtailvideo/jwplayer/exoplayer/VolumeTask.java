/*
 * Applies playback rate, seek or volume from the bridge on the handler thread.
 */
package com.longtailvideo.jwplayer.exoplayer;

import com.longtailvideo.jwplayer.player.PlayerWrapper;

import player.bridge.AudioTrackController;

public final class VolumeTask implements Runnable {
    public final int action;
    public final JsBridge JsBridge;
    public final float value;

    public VolumeTask(JsBridge JsBridge, float value, int action) {
        this.action = action;
        this.JsBridge = JsBridge;
        this.value = value;
    }

    @Override
    public final void run() {
        // 0: playback rate, 1: seek, otherwise: volume
        switch (this.action) {
            case 0: {
                float value = this.value;
                this.JsBridge.provider.setPlaybackRate(value);
                return;
            }
            case 1: {
                ExoPlayerController exoPlayerController = this.JsBridge.provider;
                AudioTrackController audioTrackController = exoPlayerController.messenger;
                // The pending flag is set before the player check, so it is set even when no seek
                // happens.
                exoPlayerController.seekPending = true;
                // The target and the last offset pass through the same conversion so they can be
                // compared. The offset is first cut to whole seconds by integer division; for
                // example, 12345 ms becomes 12.
                long seekPositionMs = exoPlayerController.toSeekPositionMs(this.value);
                long seekPositionMs2 = exoPlayerController.toSeekPositionMs(exoPlayerController.seekOffsetMs / 1000L);
                PlayerWrapper playerInternal = exoPlayerController.player;
                // A missing player, or a converted target of Long.MAX_VALUE, skips the seek
                // entirely.
                if (playerInternal != null && seekPositionMs < Long.MAX_VALUE) {
                    // Jumps to the live edge only when the window is seekable, the target equals
                    // the converted last offset and that offset equals the duration.
                    if (exoPlayerController.isLiveWindowSeekable && seekPositionMs == seekPositionMs2 && exoPlayerController.seekOffsetMs == exoPlayerController.durationMs) {
                        exoPlayerController.seekOffsetMs = exoPlayerController.durationMs;
                        audioTrackController.sendSeeking(exoPlayerController.providerId);
                        playerInternal.seekToLiveEdge();
                    } else {
                        audioTrackController.sendSeeking(exoPlayerController.providerId);
                        // A negative target is made positive before seeking, and that value
                        // becomes the new offset.
                        long absPositionMs = Math.abs(seekPositionMs);
                        playerInternal.seekTo(absPositionMs);
                        exoPlayerController.seekOffsetMs = absPositionMs;
                    }
                }
                return;
            }
            default: {
                ExoPlayerController exoPlayerController1 = this.JsBridge.provider;
                PlayerWrapper player = exoPlayerController1.player;
                if (player != null) {
                    float value1 = this.value;
                    // The value is stored even while muted. The player's volume changes only when
                    // not muted, but the 'volume' event is sent either way; with no player,
                    // nothing happens.
                    exoPlayerController1.volumeBeforeMute = value1;
                    if (!exoPlayerController1.isMuted) {
                        player.setVolume(value1);
                    }
                    ((AudioTrackController) exoPlayerController1.messenger.delegate).sendEvent("'volume'", "'" + exoPlayerController1.providerId + "'", String.valueOf(value1));
                }
            }
        }
    }
}
