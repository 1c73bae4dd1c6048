/*
 * Row view for one playlist entry: it exposes public thumbnail, title, next-up label and duration
 * fields, which are not assigned here and must be set before the setters run. It also formats the
 * duration badge.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.dortedex.abc.R;

public final class PlaylistItemView extends RelativeLayout {
    public ImageView thumbnail;
    public TextView title;
    public TextView nextUpLabel;
    public TextView duration;

    /**
     * The next-up label also serves as the just-watched marker: true shows it, and false removes
     * it from the layout.
     */
    public void setJustWatchedVisibility(boolean isJustWatched) {
        this.nextUpLabel.setVisibility(isJustWatched ? View.VISIBLE : View.GONE);
    }

    public void setNextUpText(String nextUpText) {
        // Null text is shown as an empty string.
        this.nextUpLabel.setText(nextUpText == null ? "" : nextUpText);
    }

    public PlaylistItemView(Context context, AttributeSet attributes, int theme) {
        super(context, attributes, theme);
    }

    public void setDuration(int durationSeconds) {
        TextView durationView;
        boolean isLive;
        // Zero means no duration to show, so the text is cleared and the badge is removed from the
        // layout.
        if (durationSeconds == 0) {
            durationView = this.duration;
            durationView.setText("");
            durationView.setVisibility(View.GONE);
        } else {
            durationView = this.duration;

            // negative durations mark live streams
            isLive = durationSeconds <= -1;
            String text;
            if (isLive) {
                text = "Live";
            } else {
                // Positive seconds are formatted by AppUtils.formatSeconds after widening to
                // double.
                text = AppUtils.formatSeconds((double) durationSeconds);
            }

            durationView.setText(text);
            // The background is set on every non-zero call, so changing from a live value such as
            // -1 to a timed value such as 95 puts back the normal badge.
            durationView.setBackgroundResource(isLive ? R.drawable.bg_jw_playlist_item_duration_live : R.drawable.bg_jw_playlist_item_duration);
            durationView.setVisibility(View.VISIBLE);
        }
    }
}
