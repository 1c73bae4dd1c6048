/*
 * Runs one track selection for the bridge on the handler thread. JsBridge posts it with action 0
 * from setCurrentAudioTrack, 1 from setSubtitlesTrack and 2 from setCurrentQuality.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class AudioTrackTask implements Runnable {
    public final int action;
    public final JsBridge JsBridge;
    public final int value;

    public AudioTrackTask(JsBridge JsBridge, int value, int action) {
        this.action = action;
        this.JsBridge = JsBridge;
        this.value = value;
    }

    @Override
    public final void run() {
        // 0: audio track, 1: subtitles track, otherwise: quality
        switch (this.action) {
            case 0:
                // The index goes to captions-controller group 1 unchanged.
                this.JsBridge.provider.captionsController.selectTrack(1, this.value);
                return;
            case 1: {
                int value = this.value;
                this.JsBridge.provider.setSubtitlesTrack(value);
                return;
            }
            default:
                // Action 2, or any code other than 0 and 1, selects in group 0.
                this.JsBridge.provider.captionsController.selectTrack(0, this.value);
        }
    }
}
