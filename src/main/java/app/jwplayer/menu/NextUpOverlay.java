/*
 * Decides when to show the next-up card for the item after the current one, and which title and
 * thumbnail it shows. The playlist comes from playlist events. Each playlist item event picks the
 * following entry, falling back to the related list. Each time event stores position and duration
 * and runs updateNextUp, which compares the position with an offset taken from the config. Ad
 * breaks, seeks, errors, an open menu and closeNextUpView hide the card, and the shared flags
 * inAdBreak, menuOpenFlag and nextUpClosed stop updateNextUp from bringing it back until they
 * clear. playNextPlaylistItem plays the chosen entry from the related list or the main playlist
 * and reports the click to analyticsController.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.ui.viewmodels.NextUpViewModel;
import com.jwplayer.ui.f_2;
import com.longtailvideo.jwplayer.n.d;

import java.util.List;

import feed.FeedController;
import app.pianoid.CallbackAdapter;
import player.bridge.AudioTrackController;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.ViewableEventRouter;
import player.events.AdEvent;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SeekEvent2;
import player.events.ViewableEvent2;
import playback.PlaybackController;

public final class NextUpOverlay extends BaseViewModel implements NextUpViewModel, AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnViewableListener, VideoPlayerEvents.OnPlaylistListener, VideoPlayerEvents.OnTimeListener, VideoPlayerEvents.OnErrorListener, f_2, d.b {

    public AudioTrackController nextUpController;
    public PlaylistItem currentItem;
    public List<PlaylistItem> playlist;
    public List<PlaylistItem> relatedPlaylist;
    /**
     * True while currentItem and currentIndex refer to relatedPlaylist rather than playlist; set
     * by c and cleared by attach and by every new playlist.
     */
    public boolean showingRelated;
    public double position;
    public double duration;
    public boolean viewable;
    /**
     * Index of the entry the card offers; onPlaylistItem sets it to the playing index plus one,
     * and c resets it to 0 for the related list.
     */
    public int currentIndex;
    public MutableLiveData<Integer> timeRemaining;
    public MutableLiveData<String> thumbnailUrl;
    public MutableLiveData<String> title;
    /**
     * Seconds into the item when positive, or seconds counted back from the end when zero or
     * negative; updateNextUp overwrites it whenever a percentage is configured.
     */
    public int nextUpOffset;
    public int nextUpOffsetPercentage;
    public boolean menuOpenFlag;
    /**
     * Set by closeNextUpView and cleared by the next playlist item.
     */
    public boolean nextUpClosed;
    public PlaylistEventRouter playlistEvents;
    public ViewableEventRouter viewableEvents;
    public SeekEventDispatcher seekEvents;
    public FeedController analyticsController;
    public PlaybackController playlistController;
    public PlaybackEventRouter errorEvents;
    public AdEventDispatcher adEvents;
    /**
     * Whole seconds left in the item as of the last updateNextUp; passed on to analytics and to
     * playRelatedItem.
     */
    public int remainingSeconds;
    public boolean inAdBreak;

    /**
     * Switches to related mode using the list held in related.b. Only a non-empty list moves the
     * card to its first entry; with an empty list, currentItem and currentIndex keep their
     * previous values.
     */
    @Override
    public void c(com.google.android.exoplayer2.text.cea.i_2 related) {
        this.showingRelated = true;
        this.relatedPlaylist = related.b;
        if (this.relatedPlaylist.size() > 0) {
            this.currentIndex = 0;
            this.currentItem = (PlaylistItem) this.relatedPlaylist.get(0);
        }
    }

    @Override
    public void closeNextUpView() {
        setUiLayerVisibility(Boolean.FALSE);
        // updateNextUp does not show the card again until the next playlist item resets this flag.
        this.nextUpClosed = true;
    }

    public NextUpOverlay(ControlsEventRouter events) {
        super(events);
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.showingRelated = false;
        // This listener is added to analyticsController's listeners list here and removed from it
        // in detach.
        FeedController analyticsController = this.analyticsController;
        List list = analyticsController.listeners;
        list.add(this);
        // Both offsets are read again on every attach; updateNextUp later replaces nextUpOffset
        // with the percentage-based value when the percentage is not zero.
        this.nextUpOffset = playerConfig.getNextUpOffset();
        this.nextUpOffsetPercentage = playerConfig.getNextUpOffsetPercentage();
        this.playlistEvents.a(PlaylistEvent2.PLAYLIST, this);
        this.playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.errorEvents.a(PlaybackEvent.ERROR, this);
        this.seekEvents.a(SeekEvent2.SEEK, this);
        this.viewableEvents.a(ViewableEvent2.VIEWABLE, this);
        this.adEvents.a(AdEvent.AD_BREAK_START, this);
        this.adEvents.a(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void detach() {
        super.detach();
        FeedController analyticsController = this.analyticsController;
        analyticsController.listeners.remove(this);
        this.playlistEvents.b(PlaylistEvent2.PLAYLIST, this);
        this.playlistEvents.b(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.seekEvents.b(SeekEvent2.SEEK, this);
        // attach never passes TIME; this call pairs with the b-then-a calls that onPlaylistItem
        // makes for each item.
        this.seekEvents.b(SeekEvent2.TIME, this);
        this.viewableEvents.b(ViewableEvent2.VIEWABLE, this);
        this.errorEvents.b(PlaybackEvent.ERROR, this);
        this.adEvents.b(AdEvent.AD_BREAK_START, this);
        this.adEvents.b(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void release() {
        super.release();
        this.playlistEvents = null;
        this.seekEvents = null;
        this.viewableEvents = null;
        this.nextUpController = null;
        this.analyticsController = null;
        this.playlistController = null;
        this.errorEvents = null;
        this.adEvents = null;
    }

    /**
     * Runs on every time event, after an ad break ends, and when the menu closes. Example: with
     * duration 99.7 and a 10 percent setting, nextUpOffset becomes 99 * 10 / 100 = 9 in integer
     * math, so the card is due from position 9. With offset -10 and duration 100, it is due from
     * position 90. A negative duration never counts as reached.
     */
    public void updateNextUp(double currentPosition) {
        if (this.currentItem != null && !this.nextUpClosed) {
            boolean reached;
            if (!(this.duration < 0.0d)) {
                if (this.nextUpOffsetPercentage != 0) {
                    this.nextUpOffset = ((int) this.duration) * this.nextUpOffsetPercentage / 100;
                }
                int offset = this.nextUpOffset;
                // A non-positive offset counts back from the end of the item
                if (offset <= 0 ? currentPosition >= ((double) offset) + this.duration : currentPosition >= ((double) offset)) {
                    reached = true;
                } else {
                    reached = false;
                }
            } else {
                reached = false;
            }
            // The cast truncates toward zero, so 100 minus 99.4 gives 0, and that keeps the card
            // hidden in the last partial second.
            this.remainingSeconds = (int) (this.duration - currentPosition);
            // Acts only when the due state differs from the current visibility, so the card is not
            // reset on every tick. While the menu is open nothing changes here until a(false)
            // calls back in.
            if (!this.menuOpenFlag && reached != ((Boolean) this.uiLayerVisible.getValue()).booleanValue()) {
                setUiLayerVisibility(reached && this.remainingSeconds != 0 && !this.inAdBreak);
                // Related entries are reported as shown only when currentIndex lies inside
                // relatedPlaylist, which also keeps visibleItems' subList in range.
                if (reached && this.showingRelated && this.currentIndex < this.relatedPlaylist.size()) {
                    this.analyticsController.reportFeedShown("time", "nextup", this.currentIndex, visibleItems(), this.viewable, this.remainingSeconds);
                }
            }
        }
    }

    @Override
    public LiveData<Integer> getNextUpTimeRemaining() {
        return this.timeRemaining;
    }

    @Override
    public LiveData<String> getTitle() {
        return this.title;
    }

    @Override
    public LiveData<String> getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The b-then-a pair for TIME is repeated on every playlist item; detach makes the matching
        // b call.
        this.seekEvents.b(SeekEvent2.TIME, this);
        this.seekEvents.a(SeekEvent2.TIME, this);
        setUiLayerVisibility(Boolean.FALSE);
        // A new item lifts the close made by closeNextUpView.
        this.nextUpClosed = false;
        this.currentIndex = playlistItemEvent.getIndex() + 1;
        // Example: for a three-item playlist playing index 2, currentIndex becomes 3, which equals
        // the size. So currentItem is null, and the related list is tried at that same index 3.
        this.currentItem = this.currentIndex == this.playlist.size() ? null : (PlaylistItem) this.playlist.get(this.currentIndex);
        if (this.currentItem == null && this.relatedPlaylist.size() > 0) {
            List list = this.relatedPlaylist;
            this.currentItem = this.currentIndex >= list.size() ? null : (PlaylistItem) list.get(this.currentIndex);
        }
        PlaylistItem playlistItem = this.currentItem;
        String itemTitle = null;
        // A null currentItem clears both the thumbnail and the title.
        this.thumbnailUrl.setValue(playlistItem == null ? null : playlistItem.getImage());
        MutableLiveData titleData = this.title;
        if (playlistItem != null) {
            itemTitle = playlistItem.getTitle();
        }
        titleData.setValue(itemTitle);
    }

    @Override
    public void onTime(TimeEvent timeEvent) {
        this.duration = timeEvent.getDuration();
        double position = timeEvent.getPosition();
        this.position = position;
        updateNextUp(position);
        // Uses the same truncation as remainingSeconds; once this reaches 0 the card is hidden,
        // whatever updateNextUp decided just before.
        int secondsLeft = (int) (this.duration - this.position);
        this.timeRemaining.setValue(secondsLeft);
        if (secondsLeft == 0) {
            setUiLayerVisibility(Boolean.FALSE);
        }
    }

    @Override
    public void onViewable(ViewableEvent viewableEvent) {
        this.viewable = viewableEvent.getViewability();
    }

    /**
     * Stores menuOpen for updateNextUp to check. A true value hides the card at once; a false
     * value re-runs updateNextUp at the last stored position so a card that is due can return.
     */
    @Override
    public void a(boolean menuOpen) {
        this.menuOpenFlag = menuOpen;
        if (menuOpen) {
            setUiLayerVisibility(Boolean.FALSE);
            return;
        }
        updateNextUp(this.position);
    }

    /**
     * Returns a one-element view at currentIndex from whichever list is active. List.subList
     * throws IndexOutOfBoundsException when currentIndex is not below that list's size, so callers
     * check the index first.
     */
    public List visibleItems() {
        if (this.showingRelated) {
            List list = this.relatedPlaylist;
            int index = this.currentIndex;
            return list.subList(index, index + 1);
        }
        List list2 = this.playlist;
        int index2 = this.currentIndex;
        return list2.subList(index2, index2 + 1);
    }

    @Override
    public void playNextPlaylistItem() {
        // Related mode plays only from a non-empty related list. Otherwise it plays from the main
        // playlist at currentIndex when that index is within the playlist.
        if (this.showingRelated && this.relatedPlaylist.size() > 0) {
            PlaylistItem playlistItem = (PlaylistItem) this.relatedPlaylist.get(this.currentIndex);
            this.analyticsController.reportFeedClick("nextup", this.currentIndex, visibleItems(), playlistItem, this.viewable);
            this.playlistController.playRelatedItem(playlistItem, this.currentIndex, this.remainingSeconds);
        } else if (this.currentIndex < this.playlist.size()) {
            this.analyticsController.reportFeedClick("nextup", this.currentIndex, this.playlist.subList(this.currentIndex, this.currentIndex + 1), (PlaylistItem) this.playlist.get(this.currentIndex), this.viewable);
            this.nextUpController.playItem(this.currentIndex);
        }
        // The card is hidden even when neither branch plays anything.
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        this.inAdBreak = true;
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        this.inAdBreak = false;
        // inAdBreak is cleared before the update, so a card that is due can show straight after
        // the break.
        updateNextUp(this.position);
    }

    @Override
    public boolean isShowingRelatedNextUps() {
        return this.showingRelated;
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        // Only a visible card is hidden; a hidden one is left untouched.
        if (((Boolean) this.uiLayerVisible.getValue()).booleanValue()) {
            setUiLayerVisibility(Boolean.FALSE);
        }
    }

    @Override
    public void onSeek(SeekEvent seekEvent) {
        setUiLayerVisibility(Boolean.FALSE);
    }

    @Override
    public void onPlaylist(PlaylistEvent playlistEvent) {
        // A new playlist leaves related mode. currentIndex and currentItem are only recomputed at
        // the next playlist item event.
        this.showingRelated = false;
        this.playlist = playlistEvent.getPlaylist();
    }

    /**
     * Fills the title and thumbnail from the PlaylistItem in callbackAdapter.target without
     * changing currentItem or currentIndex; a null target clears both.
     */
    @Override
    public void a(CallbackAdapter callbackAdapter) {
        PlaylistItem playlistItem = (PlaylistItem) callbackAdapter.target;
        this.thumbnailUrl.setValue(playlistItem == null ? null : playlistItem.getImage());
        this.title.setValue(playlistItem == null ? null : playlistItem.getTitle());
    }
}
