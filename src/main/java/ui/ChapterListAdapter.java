/*
 * Binds chapter cues into a RecyclerView, each row showing an optional thumbnail, the cue text and
 * its start time formatted as [-][h:]mm:ss. The host view model supplies thumbnails, and each row
 * gets a MultiClickListener built from this adapter. One StringBuilder and Formatter are shared by
 * every row, so the reset before formatting clears old text only if the Formatter writes into that
 * builder. A null cues list shows no rows.
 */
package ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import app.callbacks2.MultiClickListener;
import app.jwplayer.menu.ChaptersMenuViewModel;

import com.jwplayer.pub.ui.models.VttCue;
import com.dortedex.abc.R;

import java.util.Formatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChapterListAdapter extends RecyclerView.Adapter {
    public StringBuilder timeBuilder;
    public Formatter formatter;
    public ChaptersMenuViewModel host;
    public List cues;

    @Override
    public final int getItemCount() {
        List list = this.cues;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
        VttCue vttCue = (VttCue) this.cues.get(i);
        View view = chapterViewHolder.itemView;
        ImageView imageView = chapterViewHolder.thumbnailImage;
        // The row tag carries this row's cue; the listener made next gets only the adapter and
        // code 10, and a new one is created on every bind.
        view.setTag(vttCue);
        view.setOnClickListener(new MultiClickListener(this, 10));
        Bitmap thumbnailForChapter = this.host.getThumbnailForChapter(vttCue);
        // Visibility is set in both branches because rows are recycled; without a thumbnail the
        // image is GONE and takes no space.
        if (thumbnailForChapter != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(thumbnailForChapter);
        } else {
            imageView.setVisibility(View.GONE);
        }
        chapterViewHolder.titleText.setText(vttCue.getText());
        TextView textView = chapterViewHolder.timestampText;
        StringBuilder sb = this.timeBuilder;
        Formatter formatter = this.formatter;
        // The start time is taken as seconds and converted to milliseconds before formatting.
        long millis = TimeUnit.SECONDS.toMillis(vttCue.getStartTime());
        int utilValue = Util.SDK_INT;
        // This one sentinel value is replaced with zero, so it shows as 00:00.
        if (millis == -9223372036854775807L) {
            millis = 0;
        }
        String str2 = millis < 0 ? "-" : "";
        // Rounds to the nearest whole second: 90,499 ms gives 90 s and 90,500 ms gives 91 s.
        long abs = (Math.abs(millis) + 500) / 1000;
        // Example: 3,725 s splits into 5 seconds, 2 minutes and 1 hour.
        long j = abs % 60;
        long j2 = (abs / 60) % 60;
        long j3 = abs / 3600;
        // Without this reset, a Formatter writing into this builder would keep text from earlier
        // rows.
        sb.setLength(0);
        // Hours appear only when nonzero: 3,725 s gives 1:02:05 while 125 s gives 02:05, and
        // negative times get a leading minus.
        String sb2 = j3 > 0 ? formatter.format("%s%d:%02d:%02d", str2, Long.valueOf(j3), Long.valueOf(j2), Long.valueOf(j)).toString() : formatter.format("%s%02d:%02d", str2, Long.valueOf(j2), Long.valueOf(j)).toString();
        textView.setText(sb2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; every row uses the same layout, and its three views are looked
        // up once here.
        View f = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.components_chapters_item, viewGroup, false);
        ChapterViewHolder chapterViewHolder = new ChapterViewHolder(f);
        chapterViewHolder.titleText = f.findViewById(R.id.chapter_title);
        chapterViewHolder.timestampText = f.findViewById(R.id.chapter_timestamp);
        chapterViewHolder.thumbnailImage = f.findViewById(R.id.chapter_img);
        return chapterViewHolder;
    }
}
