/*
 * Sends a click on a playlist row to the adapter's view model: with a current item it reports a
 * related-item click, otherwise it plays the item at that position. The mode chooses whether the
 * position is shifted by one for a hidden header entry, so it must match how the row was bound.
 * Flags are read from the adapter when clicked, not when the listener was made.
 */
package ui;

import android.view.View;

import app.jwplayer.menu.NextUpOverlayViewModel;

public final class PlaylistItemClickListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistAdapter adapter;
    public final int position;

    public PlaylistItemClickListener(PlaylistAdapter playlistAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = playlistAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 (next-up card) passes the position unchanged; any other mode (poster rows use 1)
        // adds one when a header is set.
        switch (this.mode) {
            case 0:
                PlaylistAdapter playlistAdapter = this.adapter;
                NextUpOverlayViewModel nextUpOverlayViewModel = playlistAdapter.listener;
                // Read at click time, so a later setPlaylist changes the action taken by listeners
                // already attached.
                boolean z = playlistAdapter.hasCurrent;
                int i = this.position;
                if (z) {
                    nextUpOverlayViewModel.onRelatedPlaylistItemClicked(i);
                    return;
                } else {
                    nextUpOverlayViewModel.playPlaylistItem(i);
                    return;
                }
            default:
                PlaylistAdapter playlistAdapter2 = this.adapter;
                NextUpOverlayViewModel nextUpOverlayViewModel2 = playlistAdapter2.listener;
                boolean z2 = playlistAdapter2.hasCurrent;
                int i2 = this.position;
                if (z2) {
                    // Example: with a header, row 2 reports list index 3, the entry it displays.
                    nextUpOverlayViewModel2.onRelatedPlaylistItemClicked(playlistAdapter2.hasHeader ? i2 + 1 : i2);
                    return;
                } else {
                    nextUpOverlayViewModel2.playPlaylistItem(i2);
                    return;
                }
        }
    }
}
