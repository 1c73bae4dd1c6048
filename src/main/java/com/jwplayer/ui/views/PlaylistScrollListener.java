/*
 * When scrolling stops (state 0, the RecyclerView idle state) with the first visible item past
 * position 1 while the playlist is in related mode, cancels the view model's autoplay text update;
 * other states, positions or modes do nothing.
 */
package com.jwplayer.ui.views;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistScrollListener extends RecyclerView.OnScrollListener {
    public final PlaylistView playlistView;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0 && playlistView.layoutManager.findFirstVisibleItemPosition() > 1 && playlistView.isRelatedMode) {
            playlistView.viewModel.cancelAutoplayTextUpdate();
        }

    }

    public PlaylistScrollListener(PlaylistView playlistView) {
        super();
        this.playlistView = playlistView;
    }
}
