/*
 * Looks up the time and show-name TextViews once, when a schedule row holder is created, so
 * binding reuses them. Each cast throws if its id resolves to a view that is not a TextView.
 */
package app.player;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortedex.abc.R;

public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView scheduleTime;
    public final TextView showName;

    public ScheduleViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        View timeView = itemView.findViewById(R.id.tvScheduleTime);
        this.scheduleTime = (TextView) timeView;

        View nameView = itemView.findViewById(R.id.tvScheduleShowName);
        this.showName = (TextView) nameView;
    }
}
