/*
 * Starts or cancels the next-up card's countdown each time the view model's countdown-active flag
 * changes, passing the view model's timer and countdown values.
 */
package ui;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.NextUpCardView;

import app.jwplayer.menu.NextUpOverlayViewModel;

public final class PlaylistStateObserver implements Observer {
    public final NextUpCardView view;
    public final PlaylistAdapter adapter;

    public PlaylistStateObserver(PlaylistAdapter playlistAdapter, NextUpCardView nextUpCardView) {
        this.adapter = playlistAdapter;
        this.view = nextUpCardView;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values must be non-null Booleans; the cast or unboxing fails otherwise.
        Boolean bool = (Boolean) obj;
        NextUpOverlayViewModel nextUpOverlayViewModel = this.adapter.listener;
        NextUpCardView nextUpCardView = this.view;
        if (bool.booleanValue()) {
            // Timer and countdown values are read when the flag changes, not when the observer was
            // created.
            nextUpCardView.startNextUpCountdown(nextUpOverlayViewModel.autoplayTimer, nextUpOverlayViewModel.autoplayCountdown);
        } else {
            nextUpCardView.cancelNextUpCountdown();
        }
    }
}
