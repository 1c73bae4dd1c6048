/*
 * Wraps any playlist row view with no extra fields; PlaylistAdapter casts itemView according to
 * the view type.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public PlaylistViewHolder(View view) {
        super(view);
    }
}
