// Stand-in for the JW Player SDK's PlaylistView (not served): the playlist and related-videos overlay (title, list, loading view, fullscreen next-up card), built in code and bound to the PLAYLIST view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.media3.extractor.text.ttml.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;

import java.util.HashMap;

import app.jwplayer.menu.NextUpOverlayViewModel;
import app.media2.ImageLoaderImpl;
import ui.PlaylistAdapter;

/**
 * Stacks the title, loading view, list and hidden fullscreen next-up card vertically, and starts
 * hidden. a() unbinds any earlier model, takes the PLAYLIST model and builds a playlist adapter
 * and a related adapter, showing the playlist one. It then observes the eight feeds from feeds(),
 * pairing each by position with the observer modes 0 and 2 to 8. Reordering either array changes
 * which mode handles which feed. a() with no argument removes those observers plus three more
 * feeds, clears the model and hides the view.
 */
public class PlaylistView extends LinearLayout implements a_2 {
    public NextUpOverlayViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public PlaylistAdapter playlistAdapter, relatedAdapter;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final TextView titleView;
    public final View loadingView, fullscreenView;
    public final PlaylistFullscreenNextUpView nextUpView;
    public final String playlistTitle = "Playlist", relatedTitle = "More videos";
    public boolean isRelatedMode, shouldScroll, isIndexLocked;

    public PlaylistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        loadingView = new View(context);
        fullscreenView = new View(context);
        nextUpView = new PlaylistFullscreenNextUpView(context, null);
        nextUpView.setVisibility(View.GONE);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(new PlaylistScrollListener(this));
        addView(titleView);
        addView(loadingView);
        addView(recyclerView);
        addView(nextUpView);
        setOnClickListener(new PlaylistClickListener(this, 1));
        setVisibility(View.GONE);
    }

    public final void refresh() {
        recyclerView.requestLayout();
    }

    private LiveData[] feeds() {
        return new LiveData[]{viewModel.isEnabled(), viewModel.isUiLayerVisible(), viewModel.getPlaylist(), viewModel.getCurrentPlaylistIndex(),
                viewModel.isFullscreen(), viewModel.hasAutoplay(), viewModel.getIsInDiscoveryMode(), viewModel.getRelatedPlaylist()};
    }

    @Override
    public final void a(h_2 holder) {
        if (viewModel != null) {
            a();
        }
        viewModel = (NextUpOverlayViewModel) ((HashMap) holder.b).get(UiGroup.PLAYLIST);
        lifecycleOwner = (LifecycleOwner) holder.e;
        playlistAdapter = new PlaylistAdapter(viewModel, new ImageLoaderImpl(), lifecycleOwner, null, new ImageView(getContext()));
        relatedAdapter = new PlaylistAdapter(viewModel, new ImageLoaderImpl(), lifecycleOwner, null, new ImageView(getContext()));
        recyclerView.setAdapter(playlistAdapter);
        int[] modes = {0, 2, 3, 4, 5, 6, 7, 8};
        LiveData[] feeds = feeds();
        for (int i = 0; i < feeds.length; i++) {
            feeds[i].observe(lifecycleOwner, new PlaylistViewObserver(this, modes[i]));
        }
    }

    @Override
    public final void a() {
        if (viewModel != null) {
            for (LiveData feed : feeds()) {
                feed.removeObservers(lifecycleOwner);
            }
            viewModel.isCountdownActive().removeObservers(lifecycleOwner);
            viewModel.getNextUpTitle().removeObservers(lifecycleOwner);
            viewModel.getNextUpText().removeObservers(lifecycleOwner);
            viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return viewModel != null;
    }
}
