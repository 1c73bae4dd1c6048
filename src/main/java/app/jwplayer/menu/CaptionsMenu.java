/*
 * Holds the captions menu state: the list of entries of kind CAPTIONS, the selected caption and
 * the icon flag. attach subscribes to caption-changed, caption-list and playlist-item events, and
 * detach unsubscribes and empties the list and selection. Selecting a caption sets the subtitle
 * track on the player through the controller. When the controller's delegate is active, the same
 * index is also handed to the cast plugin on its handler. A new playlist item resets all three
 * values.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.ui.viewmodels.CaptionsMenuViewModel;

import java.util.ArrayList;
import java.util.List;

import app.cast.CastPlugin;
import app.cast.k_2;
import player.bridge.AudioTrackController;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.events.CaptionEvent;
import player.events.PlaylistEvent2;

public final class CaptionsMenu extends SelectableListViewModel implements VideoPlayerEvents.OnCaptionsChangedListener, VideoPlayerEvents.OnCaptionsListListener, VideoPlayerEvents.OnPlaylistItemListener, CaptionsMenuViewModel {
    /**
     * These three references are assigned from outside. attach and onItemSelected use them, and
     * release sets them to null.
     */
    public CaptionEventDispatcher captionEvents;
    public AudioTrackController captionsController;
    public PlaylistEventRouter playlistEvents;

    public CaptionsMenu(ControlsEventRouter controlsEventRouter, UiGroup uiGroup, com.jwplayer.ui.g_2 ui) {
        super(controlsEventRouter, uiGroup, ui);
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.captionEvents.a(CaptionEvent.CAPTIONS_CHANGED, this);
        this.captionEvents.a(CaptionEvent.CAPTIONS_LIST, this);
        this.playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        // The icon stays hidden until a list with at least two captions arrives.
        this.menuIconVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        super.detach();
        PlaylistEventRouter playlistRouter = this.playlistEvents;
        playlistRouter.b(PlaylistEvent2.PLAYLIST_ITEM, this);
        CaptionEventDispatcher changedEvents = this.captionEvents;
        changedEvents.b(CaptionEvent.CAPTIONS_CHANGED, this);
        CaptionEventDispatcher listEvents = this.captionEvents;
        listEvents.b(CaptionEvent.CAPTIONS_LIST, this);
        // Clearing here means a later attach starts empty until the next CAPTIONS_LIST event.
        this.itemList.setValue(null);
        this.currentlySelectedItem.setValue(null);
    }

    @Override
    public final LiveData isMenuIconVisible() {
        return this.menuIconVisible;
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.captionEvents = null;
        this.captionsController = null;
    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent captionsChangedEvent) {
        int currentTrack = captionsChangedEvent.getCurrentTrack();
        List list = (List) this.itemList.getValue();
        // An index outside the list, such as -1 or one at or past the size, leaves the previous
        // selection unchanged.
        if (list != null && currentTrack >= 0 && currentTrack < list.size()) {
            this.currentlySelectedItem.setValue((Caption) ((List) this.itemList.getValue()).get(currentTrack));
        }
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent captionsListEvent) {
        ArrayList captions = new ArrayList();
        for (Caption caption : captionsListEvent.getCaptions()) {
            // Only entries whose kind is CAPTIONS enter the menu list; every other kind is
            // dropped.
            if (caption.getKind() == CaptionType.CAPTIONS) {
                captions.add(caption);
            }
        }
        this.itemList.setValue(captions);
        // For example, three entries of which two are CAPTIONS give a list of two, and the icon
        // shows.
        this.menuIconVisible.setValue(captions.size() > 1);
        int currentCaptionIndex = captionsListEvent.getCurrentCaptionIndex();
        androidx.lifecycle.MutableLiveData selectedItem = this.currentlySelectedItem;
        // With two captions, index 1 selects the second one. Index -1, an index of 2 or more, or
        // an empty list clears the selection.
        if (captions.size() > 0 && currentCaptionIndex >= 0 && currentCaptionIndex < captions.size()) {
            selectedItem.setValue((Caption) captions.get(currentCaptionIndex));
        } else {
            selectedItem.setValue(null);
        }
    }

    @Override
    public final void onItemSelected(Caption caption) {
        resetControlsTimer();
        List list = (List) this.itemList.getValue();
        if (caption != null && list != null) {
            int index = list.indexOf(caption);
            AudioTrackController controller = this.captionsController;
            // indexOf gives -1 for a caption not in the list, and Math.max turns that into 0, so
            // such a caption selects track 0. The player's subtitle track is set before any cast
            // forwarding.
            int max = Math.max(0, index);
            ((com.jwplayer.b.b.a_2) controller.target).a().setSubtitlesTrack(max);
            AudioTrackController delegate = (AudioTrackController) controller.delegate;
            // Forwarding happens only when the controller has a delegate that reports active. The
            // index is then stored in the cast plugin's track helper and a task is posted to its
            // handler.
            if (delegate != null && delegate.isActive()) {
                CastPlugin castPlugin = (CastPlugin) delegate.target;
                castPlugin.trackHelper.activeTrack = max;
                castPlugin.handler.post(new k_2(castPlugin, 0));
            }
        }
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        this.itemList.setValue(null);
        this.currentlySelectedItem.setValue(null);
        this.menuIconVisible.setValue(Boolean.FALSE);
    }
}
