/*
 * Carries out pause, stop or play on an ExoPlayerController from the handler thread.
 */
package com.longtailvideo.jwplayer.exoplayer;

import android.view.View;

import com.jwplayer.events.PlayerEventType;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.longtailvideo.jwplayer.player.PlayerWrapper;

import eventdata.SeekRangeEvent;
import app.playback.PlayerHost;

public final class PlaybackTask implements Runnable {
    public final int action;
    public final ExoPlayerController provider;

    public PlaybackTask(ExoPlayerController provider, int action) {
        this.action = action;
        this.provider = provider;
    }

    @Override
    public final void run() {
        // 0: pause, 1: stop, otherwise: play
        switch (this.action) {
            case 0: {
                ExoPlayerController exoPlayerController = this.provider;
                PlayerWrapper player = exoPlayerController.player;
                // With no player, pause does nothing and reports nothing; otherwise state code 2
                // is sent.
                if (player != null) {
                    player.setPlayWhenReady(false);
                    exoPlayerController.messenger.sendPlaybackState(2, exoPlayerController.providerId);
                }
                return;
            }
            case 1:
                // Stop leaves all the work to the controller's reset.
                provider.reset();
                return;
            default: {
                ExoPlayerController exoPlayerController2 = this.provider;
                // Play first makes this controller current, which can move a previous controller
                // onto a placeholder surface (see ProviderSwitcher).
                exoPlayerController2.providerSwitcher.setProvider(exoPlayerController2);
                PlayerHost player = exoPlayerController2.host;
                // The surface flag is set and the container view, if present, is made visible.
                player.videoSurface.keepHidden = true;
                View view = player.videoSurface.containerView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // Leaving the suspended state resets the tracking session. The flag is cleared
                // under the controller's lock, the same lock SourceTask sets it under.
                if (exoPlayerController2.isSuspended()) {
                    exoPlayerController2.trackingSession.reset();
                    synchronized (exoPlayerController2) {
                        exoPlayerController2.isSuspended = false;
                    }
                }
                SeekRange seekRange = exoPlayerController2.seekRange;
                // A seek range, unless disabled, is announced both to the web side and to native
                // listeners.
                if (seekRange != null && !exoPlayerController2.seekRangeDisabled) {
                    exoPlayerController2.messenger.sendSeekRange(exoPlayerController2.providerId, seekRange.getStart(), exoPlayerController2.seekRange.getEnd());
                    exoPlayerController2.eventRouter.c(PlayerEventType.SEEK_RANGE, new SeekRangeEvent(exoPlayerController2.playerImpl, exoPlayerController2.seekRange));
                }
                // Plays at once unless tasks are being deferred, and picture-in-picture overrides
                // deferral; for example, deferring outside PiP gives false.
                boolean autoStart = !exoPlayerController2.isDeferringTasks || exoPlayerController2.playerImpl.pipHandler.isInPip();
                // An existing player only toggles play-when-ready; otherwise the old player is
                // released and startPlayback receives the same flag.
                if (exoPlayerController2.player != null) {
                    player.restoreVideoSurface();
                    exoPlayerController2.player.setPlayWhenReady(autoStart);
                } else {
                    player.restoreVideoSurface();
                    exoPlayerController2.releasePlayer(false);
                    exoPlayerController2.startPlayback(autoStart);
                }
                // When play is held back, a fresh play task is kept in deferredTasks.
                if (!autoStart) {
                    exoPlayerController2.deferredTasks.add(new PlaybackTask(exoPlayerController2, 2));
                }
                return;
            }
        }
    }
}
