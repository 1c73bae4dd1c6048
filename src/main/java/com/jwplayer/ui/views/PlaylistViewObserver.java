/*
 * Drives the playlist view from several LiveData sources, one instance per source, with the
 * constructor's mode deciding how each value is read. The cases update visibility, the fullscreen
 * next-up countdown, both playlist adapters, the footer and header flags, and the related-mode
 * flag isRelatedMode. Several cases read that flag, so whether mode 7 has already fired changes
 * what the list modes show. Mode 5 also replaces the observers on the view model's next-up
 * LiveData, adding a FullscreenNextUpObserver pair and another instance of this class in mode 1.
 */
package com.jwplayer.ui.views;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class PlaylistViewObserver implements Observer {
    public final int mode;
    public final PlaylistView view;

    public PlaylistViewObserver(
            PlaylistView view,
            int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                PlaylistView playlistView = this.view;
                Boolean isSubMenuToggleEnabled = (Boolean) value;
                Boolean visibleValue = (Boolean) playlistView.viewModel.isUiLayerVisible().getValue();
                boolean visible = visibleValue != null && visibleValue;
                boolean show = false;
                // Mode 0: a null toggle counts as true, so the view then follows the UI-layer
                // flag, with null treated as hidden.
                if (isSubMenuToggleEnabled != null) {
                    show = isSubMenuToggleEnabled;
                } else {
                    show = true;
                }

                if (show) {
                    playlistView.setVisibility(visible ? View.VISIBLE : View.GONE);
                } else {
                    playlistView.setVisibility(View.GONE);
                }
                break;
            case 1:
                Boolean showNextUpOverlay = (Boolean) value;
                // Mode 1: true starts the next-up countdown from the view model's autoplay timer
                // and its current timer value, and false stops it; the value must not be null.
                if (showNextUpOverlay.booleanValue()) {
                    this.view.nextUpView.startCountdown(this.view.viewModel.autoplayTimer, this.view.viewModel.getCurrentAutoplayTimerValue());
                } else {
                    this.view.nextUpView.stopCountdown();
                }
                break;
            case 2:
                Boolean showSubmenuIcon = (Boolean) value;
                boolean showIcon = false;
                if (showSubmenuIcon != null) {
                    showIcon = showSubmenuIcon;
                } else {
                    showIcon = false;
                }

                PlaylistView currentView = this.view;
                Boolean enabledValue = (Boolean) currentView.viewModel.isEnabled().getValue();
                // Mode 2: a null enabled flag counts as true and a null icon flag as false;
                // visibility is set from both here and again below, with the same result.
                show = enabledValue != null ? enabledValue : true;
                currentView.setVisibility((!show || !showIcon) ? View.GONE : View.VISIBLE);

                if (show && showIcon) {
                    show = true;
                } else {
                    show = false;
                }

                this.view.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    // When shown with shouldScroll set, the adapter is notified before the list
                    // scrolls to the adapter's next index.
                    if (this.view.shouldScroll) {
                        this.view.playlistAdapter.notifyDataSetChanged();
                        this.view.recyclerView.scrollToPosition(this.view.playlistAdapter.getNextIndex());
                    }
                }
                break;
            case 3:
                // Mode 3: loads the new list in the current related mode and hides the loading
                // indicator.
                this.view.playlistAdapter.setPlaylist((List) value, this.view.isRelatedMode);
                this.view.loadingView.setVisibility(View.GONE);
                break;
            case 4:
                int index = (Integer) value;
                // Mode 4: the new index is applied only while the index is not locked, but refresh
                // and the footer update run either way.
                if (!this.view.isIndexLocked) {
                    this.view.playlistAdapter.currentIndex = index;
                    this.view.playlistAdapter.notifyDataSetChanged();
                }
                this.view.refresh();
                List relatedItems = (List) this.view.viewModel.relatedPlaylist.getValue();
                show = true;
                // The footer shows only if the related playlist has at least one item and the view
                // is not in related mode; for example, 3 related items outside related mode give
                // true, and a null or empty list gives false.
                if (relatedItems == null || ((List) this.view.viewModel.relatedPlaylist.getValue()).size() <= 0 || this.view.isRelatedMode) {
                    show = false;
                }

                this.view.playlistAdapter.showFooter = show;
                this.view.playlistAdapter.notifyDataSetChanged();
                break;
            case 5:
                Boolean enterFullscreen = (Boolean) value;
                PlaylistFullscreenNextUpView nextUpView = this.view.nextUpView;
                // Mode 5: true shows the fullscreen view and turns on the header in both adapters,
                // and false turns them off; the value must not be null.
                this.view.fullscreenView.setVisibility(enterFullscreen.booleanValue() ? View.VISIBLE : View.GONE);
                this.view.playlistAdapter.hasHeader = enterFullscreen.booleanValue();
                this.view.playlistAdapter.notifyDataSetChanged();
                this.view.relatedAdapter.hasHeader = enterFullscreen.booleanValue();
                this.view.relatedAdapter.notifyDataSetChanged();
                // Existing observers for this lifecycle owner are removed from nextUpTitle,
                // isCountdownActive and nextUpText before new ones are added, so repeated
                // fullscreen entries do not stack duplicate observers.
                if (enterFullscreen.booleanValue() && this.view.isRelatedMode) {
                    this.view.viewModel.nextUpTitle.removeObservers(this.view.lifecycleOwner);
                    LiveData liveData = this.view.viewModel.nextUpTitle;
                    Observer observer = new FullscreenNextUpObserver(nextUpView, 0);
                    liveData.observe(this.view.lifecycleOwner, observer);
                    this.view.viewModel.isCountdownActive.removeObservers(this.view.lifecycleOwner);
                    liveData = this.view.viewModel.isCountdownActive;
                    currentView = this.view;
                    observer = new PlaylistViewObserver(currentView, 1);
                    liveData.observe(currentView.lifecycleOwner, observer);
                    this.view.viewModel.nextUpText.removeObservers(this.view.lifecycleOwner);
                    liveData = this.view.viewModel.nextUpText;
                    observer = new FullscreenNextUpObserver(nextUpView, 1);
                    liveData.observe(this.view.lifecycleOwner, observer);
                    // Tapping the next-up view then opens related item 0 through
                    // PlaylistClickListener mode 0.
                    nextUpView.setOnClickListener(new PlaylistClickListener(this.view, 0));
                    nextUpView.setVisibility(View.VISIBLE);
                } else {
                    // Leaving fullscreen, or being outside related mode, hides the next-up view,
                    // clears its title, stops its countdown and drops its click handler.
                    nextUpView.setVisibility(View.GONE);
                    nextUpView.setTitle("");
                    nextUpView.stopCountdown();
                    nextUpView.setOnClickListener(null);
                }
                break;
            case 6:
                Boolean showFullscreenButton = (Boolean) value;
                // Mode 6: only records the flag on the adapter; no redraw is requested here.
                this.view.playlistAdapter.hasMoreVideos = showFullscreenButton.booleanValue();
                break;
            case 7:
                Boolean exitFullscreen = (Boolean) value;
                TextView titleView = this.view.titleView;
                // Mode 7: sets the related-mode flag, with null counting as false, and always
                // clears the footer.
                this.view.isRelatedMode = exitFullscreen != null ? exitFullscreen : false;
                this.view.playlistAdapter.showFooter = false;
                // In related mode the adapter is refilled from the view model's current related
                // playlist and the related title is shown; otherwise only the playlist title is
                // restored. Both branches center the title.
                if (this.view.isRelatedMode) {
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setText(this.view.relatedTitle);
                    List relatedPlaylist = (List) this.view.viewModel.relatedPlaylist.getValue();
                    this.view.playlistAdapter.setPlaylist(relatedPlaylist, this.view.isRelatedMode);
                    this.view.loadingView.setVisibility(View.GONE);
                } else {
                    titleView.setText(this.view.playlistTitle);
                    titleView.setGravity(Gravity.CENTER);
                }
                break;
            default:
                // Any other mode: the value is the related playlist. It always goes to the related
                // adapter, and also to the main adapter while in related mode.
                List playlist = (List) value;
                this.view.relatedAdapter.setPlaylist(playlist, this.view.isRelatedMode);
                visible = this.view.isRelatedMode;
                if (visible) {
                    this.view.playlistAdapter.setPlaylist(playlist, visible);
                }

                // Footer shows for a non-empty list outside related mode; for example, 2 items
                // with related mode off give true. The list must not be null, since size is called
                // on it.
                visible = playlist.size() != 0 && !this.view.isRelatedMode ? true : false;
                this.view.playlistAdapter.showFooter = visible;
                this.view.playlistAdapter.notifyDataSetChanged();
        }

    }
}
