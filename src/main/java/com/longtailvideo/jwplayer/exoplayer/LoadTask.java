/*
 * Runs load or destroy for the bridge on the handler thread, chosen by the action code.
 */
package com.longtailvideo.jwplayer.exoplayer;

public final class LoadTask implements Runnable {
    public final int action;
    public final JsBridge bridge;

    public LoadTask(JsBridge JsBridge, int action) {
        this.action = action;
        this.bridge = JsBridge;
    }

    @Override
    public final void run() {
        // 0: load, otherwise: destroy
        switch (this.action) {
            case 0: {
                ExoPlayerController exoPlayerController = this.bridge.provider;
                String str = exoPlayerController.providerId;
                // State code 3 goes out with the provider id before anything is reset.
                exoPlayerController.messenger.sendPlaybackState(3, str);
                // Only when the controller is not suspended is the tracking session reset and this
                // controller made current in the switcher.
                if (!exoPlayerController.isSuspended()) {
                    exoPlayerController.trackingSession.reset();
                    exoPlayerController.providerSwitcher.setProvider(exoPlayerController);
                }
                // The loaded and pending-seek flags are cleared and the player released before
                // startPlayback(false) runs.
                exoPlayerController.itemLoaded = false;
                exoPlayerController.seekPending = false;
                exoPlayerController.releasePlayer(true);
                exoPlayerController.startPlayback(false);
                return;
            }
            default:
                this.bridge.provider.destroy();
        }
    }
}
