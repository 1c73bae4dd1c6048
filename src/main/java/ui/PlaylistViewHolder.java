package ui;

import android.view.View;

import androidx.recyclerview.widget.l0_2;

/**
 * A single holder type for every row; the view type decides which view it wraps.
 */
public final class PlaylistViewHolder extends l0_2 {
    public PlaylistViewHolder(View view) {
        super(view);
    }
}
