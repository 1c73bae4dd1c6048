package com.longtailvideo.jwplayer.exoplayer;

import androidx.media3.exoplayer.video.PlaceholderSurface;

import com.jwplayer.events.EventListeners;
import com.jwplayer.media.provider.ProviderSelector;

import eventdata.PlayerEvent;
import app.playback.PlayerHost;
import player2.PlayerContainer;

/**
 * Tracks the {@link ExoPlayerController} in use and moves the previous one off its surface when it changes.
 */
public final class ProviderSwitcher implements ProviderSelector, EventListeners.PlayerEventListener {

    public ExoPlayerController provider;

    public final void setProvider(ExoPlayerController provider) {
        ExoPlayerController prevProvider = this.provider;
        // Only a different previous provider is moved off; setting the same provider again leaves
        // the surface alone.
        if (prevProvider != null && prevProvider != provider) {
            PlayerHost playerHost = prevProvider.host;
            // While a player is active, the old player keeps its surface.
            if (!PlayerHost.playerActive) {
                PlayerContainer view = playerHost.videoSurface;
                if (view.player != null) {
                    // Put the previous player on a placeholder surface
                    view.attached = true;
                    // Saves the group 0 selected index before the player leaves the view.
                    view.lastIndex = view.player.k(0);
                    view.player.o(PlaceholderSurface.newInstance(view.context, false));
                    view.c();
                }
            }
        }
        this.provider = provider;
    }

    /**
     * Any player event clears the current provider, so the next setProvider detaches nothing.
     */
    @Override
    public final void onEvent(PlayerEvent event) {
        this.provider = null;
    }
}
