/*
 * Holds the thumbnail, title and timestamp views of one chapter row; ChapterListAdapter fills
 * these fields right after construction.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailImage;
    public TextView titleText;
    public TextView timestampText;

    public ChapterViewHolder(View view) {
        super(view);
    }
}
