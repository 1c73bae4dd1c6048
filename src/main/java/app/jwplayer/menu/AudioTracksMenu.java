/*
 * Holds the audio-track menu state in LiveData: the track list, the selected track, and whether
 * the menu icon shows. attach subscribes this object to track-list, track-changed and
 * playlist-item events, and detach unsubscribes from all three. A track-list event fills the list
 * and the selection. A change event moves the selection by index, and picking an item sends its
 * index to the controller. A new playlist item clears all three values, and the icon shows only
 * while the list holds more than one track.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.ui.viewmodels.AudiotracksMenuViewModel;

import java.util.List;

import player.bridge.AudioTrackController;
import player.eventdispatch.AudioTrackEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.events.AudioTrackEvent;
import player.events.PlaylistEvent2;

public final class AudioTracksMenu extends SelectableListViewModel implements VideoPlayerEvents.OnAudioTrackChangedListener, VideoPlayerEvents.OnAudioTracksListener, VideoPlayerEvents.OnPlaylistItemListener, AudiotracksMenuViewModel {
    /**
     * Not set by the constructor; it must be assigned before an item is selected, and release sets
     * it to null.
     */
    public AudioTrackController audioTrackController;
    /**
     * Must be assigned from outside before attach, which registers on it straight away.
     */
    public AudioTrackEventDispatcher audioTrackEvents;
    /**
     * Not created in this class; it must exist before attach, which sets it to false.
     */
    public androidx.lifecycle.MutableLiveData audioMenuIconVisible;
    public PlaylistEventRouter playlistEvents;

    public AudioTracksMenu(ControlsEventRouter controlsEventRouter, UiGroup uiGroup, com.jwplayer.ui.g_2 ui) {
        super(controlsEventRouter, uiGroup, ui);
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.audioTrackEvents.a(AudioTrackEvent.AUDIO_TRACKS, this);
        this.audioTrackEvents.a(AudioTrackEvent.AUDIO_TRACK_CHANGED, this);
        this.playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        // Stays hidden until an AUDIO_TRACKS event brings at least two tracks.
        this.audioMenuIconVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        // Unregisters the same three listeners that attach added, after the base class detaches.
        super.detach();
        AudioTrackEventDispatcher trackEvents = this.audioTrackEvents;
        trackEvents.b(AudioTrackEvent.AUDIO_TRACK_CHANGED, this);
        AudioTrackEventDispatcher tracksEvents = this.audioTrackEvents;
        tracksEvents.b(AudioTrackEvent.AUDIO_TRACKS, this);
        PlaylistEventRouter playlistRouter = this.playlistEvents;
        playlistRouter.b(PlaylistEvent2.PLAYLIST_ITEM, this);
    }

    @Override
    public final LiveData isMenuIconVisible() {
        return this.audioMenuIconVisible;
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.audioTrackEvents = null;
        this.audioTrackController = null;
    }

    @Override
    public final void onAudioTrackChanged(AudioTrackChangedEvent audioTrackChangedEvent) {
        int currentTrack = audioTrackChangedEvent.getCurrentTrack();
        androidx.lifecycle.MutableLiveData listLiveData = this.itemList;
        List list = (List) listLiveData.getValue();
        // An index outside the list gives a null track. For example, index 3 with two tracks, or
        // -1, yields null.
        AudioTrack audioTrack = list != null && currentTrack < list.size() && currentTrack >= 0 ? (AudioTrack) list.get(currentTrack) : null;
        androidx.lifecycle.MutableLiveData mutableLiveData = this.audioMenuIconVisible;
        // A null track hides the icon and clears the selection, even when the list holds several
        // tracks.
        mutableLiveData.setValue(audioTrack != null && listLiveData.getValue() != null && ((List) listLiveData.getValue()).size() > 1);
        this.currentlySelectedItem.setValue(audioTrack);
    }

    @Override
    public final void onAudioTracks(AudioTracksEvent audioTracksEvent) {
        List<AudioTrack> audioTracks = audioTracksEvent.getAudioTracks();
        androidx.lifecycle.MutableLiveData listLiveData = this.itemList;
        listLiveData.setValue(audioTracks);
        // An empty list clears the selection. Otherwise the track at the event's current index
        // becomes selected.
        if (!(!audioTracksEvent.getAudioTracks().isEmpty())) {
            this.currentlySelectedItem.setValue(null);
        } else {
            this.currentlySelectedItem.setValue((AudioTrack) audioTracksEvent.getAudioTracks().get(audioTracksEvent.getCurrentTrackIndex()));
        }
        // For example, one track hides the icon and two or more show it. A null list also hides
        // it.
        this.audioMenuIconVisible.setValue(listLiveData.getValue() != null && ((List) listLiveData.getValue()).size() > 1);
    }

    @Override
    public final void onItemSelected(AudioTrack audioTrack) {
        // Runs on every selection, including a track that is not in the list.
        resetControlsTimer();
        List list = (List) this.itemList.getValue();
        // A null list or a track missing from the list yields no index, so nothing reaches the
        // controller. If a track appears twice, indexOf picks the first match.
        Integer index = list != null && list.contains(audioTrack) ? list.indexOf(audioTrack) : null;
        if (index != null) {
            this.audioTrackController.selectTrack(index);
        }
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // The old tracks are dropped until the next AUDIO_TRACKS event refills the list.
        this.itemList.setValue(null);
        this.currentlySelectedItem.setValue(null);
        this.audioMenuIconVisible.setValue(Boolean.FALSE);
    }
}
