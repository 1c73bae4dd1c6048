/*
 * Feeds a playlist into a RecyclerView as three row kinds: poster items, an optional more-videos
 * footer and a next-up card with a countdown. setPlaylist installs the list and the hasCurrent
 * mode, then getItemCount, getItemViewType and onBindViewHolder read the public flags and
 * currentIndex to decide how many rows exist, which kind each is and which list entry it shows.
 * When a header and a current item are both set, the first list entry is hidden and positions
 * shift by one. Clicks go to PlaylistItemClickListener and countdown state to
 * PlaylistStateObserver, both driven by the shared NextUpOverlayViewModel.
 */
package ui;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.MultiClickListener;
import app.media2.ImageLoaderImpl;
import app.jwplayer.menu.NextUpOverlayViewModel;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.views.ControlsLayout;
import com.jwplayer.ui.views.NextUpCardView;
import com.jwplayer.ui.views.PlaylistItemView;
import com.dortedex.abc.R;

import java.util.ArrayList;
import java.util.List;

/** Playlist List adapter */
public final class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Index of the current item; setPlaylist sets it to -1 when a current item exists, which makes
     * getNextIndex return 0.
     */
    public int currentIndex;
    public List playlist;
    /**
     * Adds one row after the items; that row is typed as the more-videos footer only when
     * hasCurrent is false.
     */
    public boolean showFooter = false;
    /**
     * Set by setPlaylist; it turns clicks into related-item reports, enables the next-up card and
     * placeholder image, and hides just-watched labels.
     */
    public boolean hasCurrent;
    /**
     * Together with hasCurrent, hides the first list entry: rows shift by one and the count drops
     * by one.
     */
    public boolean hasHeader;
    public boolean hasMoreVideos = false;
    /**
     * Becomes true once any row view has been created.
     */
    public boolean initialized = false;
    public final Runnable refreshCallback;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Receives clicks and provides the countdown flag, next-up text, timer values and current
     * index read during binding.
     */
    public final NextUpOverlayViewModel listener;
    public final com.jwplayer.ui.a.c_2 imageLoader;
    public final ImageView placeholder;

    public PlaylistAdapter(NextUpOverlayViewModel nextUpOverlayViewModel, ImageLoaderImpl imageLoaderImpl, LifecycleOwner lifecycleOwner, androidx.activity.h_2 callback, ImageView imageView) {
        this.playlist = new ArrayList();
        this.refreshCallback = callback;
        this.imageLoader = imageLoaderImpl;
        this.listener = nextUpOverlayViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.placeholder = imageView;
    }

    @Override
    public final int getItemCount() {
        List list = this.playlist;
        // A list of at most one item shows no rows unless a current item exists.
        if (list == null || (list.size() <= 1 && !this.hasCurrent)) {
            return 0;
        }
        // Example: 5 items with a footer give 6 rows; 5 items with current and header but no
        // footer give 4, since the first entry is hidden.
        int size = this.showFooter ? this.playlist.size() + 1 : this.playlist.size();
        return (this.hasCurrent && this.hasHeader) ? size - 1 : size;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 2 (next-up card) only for the row after the current item, with more videos and
        // neither footer nor header; type 1 (footer) only at index size without a current item;
        // everything else is 0.
        return (this.hasCurrent && i == getNextIndex() && !this.showFooter && !this.hasHeader && this.hasMoreVideos) ? 2 : (i == this.playlist.size() && this.showFooter && !this.hasCurrent) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PlaylistItem playlistItem;
        View view = holder.itemView;
        int c = getItemViewType(i);
        // An offset of 1 skips the hidden first entry when header and current item are both set,
        // so row 0 binds playlist.get(1).
        int i2 = (this.hasHeader && this.hasCurrent) ? 1 : 0;
        int i3 = 0;
        // The footer row has no item, so playlistItem stays null for type 1.
        if (c != 1) {
            playlistItem = (PlaylistItem) this.playlist.get(i2 == 0 ? i : i + 1);
        } else {
            playlistItem = null;
        }
        // The row after the current item also sends its image to the placeholder; with a header,
        // that image is read from playlist.get(i) without the offset.
        if (i == getNextIndex() && this.hasCurrent) {
            com.jwplayer.ui.a.c_2 loader = this.imageLoader;
            ImageView imageView = this.placeholder;
            String image = !this.hasHeader ? playlistItem.getImage() : ((PlaylistItem) this.playlist.get(i)).getImage();
            loader.a(imageView, image);
        }
        String str = "";
        NextUpOverlayViewModel nextUpOverlayViewModel = this.listener;
        // Type 0 is a regular item, 1 the footer and 2 the next-up card; any other type leaves the
        // view untouched.
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    return;
                }
                NextUpCardView nextUpCardView = (NextUpCardView) view;
                String title = playlistItem.getTitle();
                nextUpCardView.setTitle(title != null ? Html.fromHtml(title).toString() : str);
                LiveData liveData = nextUpOverlayViewModel.isCountdownActive;
                LiveData liveData2 = nextUpOverlayViewModel.nextUpText;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                // Observers earlier binds registered with this owner are removed first, so
                // rebinding does not stack observers that keep updating old cards.
                liveData.removeObservers(lifecycleOwner);
                nextUpOverlayViewModel.isCountdownActive.observe(lifecycleOwner, new PlaylistStateObserver(this, nextUpCardView));
                liveData2.removeObservers(lifecycleOwner);
                liveData2.observe(lifecycleOwner, text -> nextUpCardView.setNextUpText((String) text));
                // i3 is 0, so the card's click uses mode 0 and passes the row position without the
                // header shift.
                nextUpCardView.setOnClickListener(new PlaylistItemClickListener(this, i, i3));
                return;
            }
            ((ControlsLayout) view).setOnClickListener(new MultiClickListener(this, 11));
            return;
        }
        PlaylistItemView playlistItemView = (PlaylistItemView) view;
        String title2 = playlistItem.getTitle();
        if (title2 != null) {
            // Titles may hold HTML, which is parsed and flattened to plain text; a null title
            // shows as empty.
            str = Html.fromHtml(title2).toString();
        }
        playlistItemView.title.setText(str);
        com.jwplayer.ui.a.c_2 loader = this.imageLoader;
        ImageView imageView2 = playlistItemView.thumbnail;
        String image2 = playlistItem.getImage();
        loader.a(imageView2, image2);
        Integer duration = playlistItem.getDuration();
        // A missing duration is shown as 0.
        playlistItemView.setDuration(duration != null ? duration.intValue() : 0);
        // Mode 1 adds the header offset on click when a current item exists, matching the shift
        // used while binding.
        playlistItemView.setOnClickListener(new PlaylistItemClickListener(this, i, 1));
        // The just-watched label shows only without a current item, on the row whose position
        // equals the view model's current playlist index.
        playlistItemView.setJustWatchedVisibility(!this.hasCurrent && ((Integer) nextUpOverlayViewModel.currentPlaylistIndex.getValue()).intValue() == i);
    }

    public final int getNextIndex() {
        // Wraps to 0 after the last index: with 5 items, currentIndex 4 gives 0 and 2 gives 3, and
        // -1 also gives 0.
        return this.playlist.size() + (-1) == this.currentIndex ? 0 : this.currentIndex + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PlaylistViewHolder nextUpCardView;
        // Type 0 builds a poster row, type 2 a next-up card, and any other type (the footer) a
        // more-videos controls layout.
        if (i == 0) {
            Context context = viewGroup.getContext();
            PlaylistItemView playlistItemView = new PlaylistItemView(context, null, 0);
            View.inflate(context, R.layout.components_playlist_poster_view, playlistItemView);
            playlistItemView.title = playlistItemView.findViewById(R.id.playlist_title_txt);
            playlistItemView.nextUpLabel = playlistItemView.findViewById(R.id.playlist_just_watched_txt);
            playlistItemView.thumbnail = playlistItemView.findViewById(R.id.playlist_poster_img);
            playlistItemView.duration = playlistItemView.findViewById(R.id.playlist_duration);
            // Pads all four sides by the thin border dimension.
            int dimensionPixelSize = playlistItemView.getResources().getDimensionPixelSize(R.dimen.jw_thin_border);
            playlistItemView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            nextUpCardView = new PlaylistViewHolder(playlistItemView);
        } else if (i != 2) {
            Context context2 = viewGroup.getContext();
            ControlsLayout controlsLayout = new ControlsLayout(context2, null, 0);
            View.inflate(context2, R.layout.components_playlist_more_videos_view, controlsLayout);
            nextUpCardView = new PlaylistViewHolder(controlsLayout);
        } else {
            NextUpCardView nextUpCardView2 = new NextUpCardView(viewGroup.getContext(), null, 0);
            nextUpCardView = new PlaylistViewHolder(nextUpCardView2);
        }
        this.initialized = true;
        return nextUpCardView;
    }

    /**
     * Replaces the list (null becomes empty), resets the current index, hands the placeholder to
     * the image loader with a null image and rebinds every row.
     */
    public final void setPlaylist(List list, boolean z) {
        if (list == null) {
            list = new ArrayList();
        }
        this.playlist = list;
        this.hasCurrent = z;
        this.currentIndex = 0;
        // -1 places the current item before the list, so getNextIndex points at index 0.
        if (z) {
            this.currentIndex = -1;
        }
        this.imageLoader.a(this.placeholder, null);
        notifyDataSetChanged();
    }
}
