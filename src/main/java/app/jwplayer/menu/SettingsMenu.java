/*
 * Runs the settings menu layer and the tabs for its four submenus. The constructor stores the
 * submenu view models and creates the LiveData fields. attach passes the playlist item and
 * fullscreen kinds to the routers, resets those fields and posts a TaskRunnable to the handler.
 * detach removes the eight SettingsObserver fields from the submenus' icon and selection LiveData.
 * updateMenuVisibility rebuilds the visible-tab map from the submenus' icon visibility. The
 * overridden setUiLayerVisibility holds every side effect of opening or closing the menu: it
 * notifies the fullscreenStates listeners, calls playbackController and updates
 * uiVisibilityListener.
 */
package app.jwplayer.menu;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.b.e_2;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;
import com.jwplayer.ui.d_2;
import com.longtailvideo.jwplayer.f.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.player2.ControlsVisibilityManager;
import app.task.TaskRunnable;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.PlaylistEventRouter;
import player.events.FullscreenEvent2;
import player.events.PlaylistEvent2;
import playback.PlaybackController;
import util.ListenerUtils;

public final class SettingsMenu extends BaseViewModel implements SettingsMenuViewModel, VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnPlaylistItemListener {
    /**
     * The last menuOpen value sent to the fullscreenStates listeners, so they are told only when
     * it changes.
     */
    public boolean menuOpenState = false;
    public ArrayList fullscreenStates;
    /**
     * PlayerState captured when the menu last opened; closing compares against this rather than
     * against the current state.
     */
    public PlayerState lastPlayerState;
    public e_2 playbackController;
    public ControlsVisibilityManager uiVisibilityListener;
    public Handler handler;
    public CaptionsMenu sourceMenu; // CaptionsMenu
    public AudioTracksMenu qualityMenu; // AudioTracksMenu
    public PlaybackRatesMenuViewModel2 captionsMenu; // PlaybackRatesMenu
    public QualityMenuViewModel audioMenu; // QualityMenu
    public MutableLiveData<Map<UiGroup, Boolean>> visibleTabs;
    public PlaylistEventRouter playlistEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    public MutableLiveData<Boolean> hasVisibleTab;
    public MutableLiveData<Boolean> fullscreenState;
    public MutableLiveData<Boolean> shouldResetMenu;
    public MutableLiveData<QualityLevel> currentQualityLevel;
    public MutableLiveData<String> currentPlaybackRate;
    public MutableLiveData<UiGroup> selectedSubmenu;
    public k_2 stateProvider;

    /**
     * These are kept as fields so that detach can pass the very same instances to removeObserver.
     */
    public SettingsObserver audioMenuIconObserver;
    public SettingsObserver qualityMenuIconObserver;
    public SettingsObserver captionsMenuIconObserver;
    public SettingsObserver sourceMenuIconObserver;
    public SettingsObserver audioMenuSelectionObserver;
    public SettingsObserver qualityMenuSelectionObserver;
    public SettingsObserver captionsMenuSelectionObserver;
    public SettingsObserver sourceMenuSelectionObserver;

    public SettingsMenu(ControlsEventRouter events, PlaylistEventRouter playlistEventRouter, FullscreenEventDispatcher fullscreenEventDispatcher, QualityMenuViewModel qualityMenuViewModel, CaptionsMenu captionsMenuModel, AudioTracksMenu audioTracksMenu, PlaybackRatesMenuViewModel2 playbackRatesMenuViewModel, Handler handler, PlaybackController playbackController, k_2 stateProvider, ArrayList fullscreenStates, ControlsVisibilityManager uiVisibilityListener) {
        super(events);
        this.playlistEvents = playlistEventRouter;
        this.fullscreenEvents = fullscreenEventDispatcher;
        this.playbackController = playbackController;
        this.stateProvider = stateProvider;
        this.fullscreenStates = fullscreenStates;
        this.uiVisibilityListener = uiVisibilityListener;
        this.handler = handler;
        this.audioMenu = qualityMenuViewModel;
        this.sourceMenu = captionsMenuModel;
        this.qualityMenu = audioTracksMenu;
        this.captionsMenu = playbackRatesMenuViewModel;
        this.visibleTabs = new MutableLiveData();
        this.hasVisibleTab = new MutableLiveData();
        this.fullscreenState = new MutableLiveData();
        this.shouldResetMenu = new MutableLiveData();
        this.currentQualityLevel = new MutableLiveData();
        this.currentPlaybackRate = new MutableLiveData();
        this.selectedSubmenu = new MutableLiveData();
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.fullscreenEvents.a(FullscreenEvent2.FULLSCREEN, this);
        // These resets run on every attach, so values from a previous session do not carry over.
        this.hasVisibleTab.setValue(false);
        this.fullscreenState.setValue(false);
        this.shouldResetMenu.setValue(false);
        this.currentQualityLevel.setValue(null);
        this.currentPlaybackRate.setValue("");
        // Seeds lastPlayerState so that a close before any open still has a state to compare
        // against.
        this.lastPlayerState = this.stateProvider.a();
        // Handler.post queues the task to run later on the handler's looper, after attach has
        // returned.
        TaskRunnable task = new TaskRunnable(this, 24);
        this.handler.post(task);
    }

    @Override
    public void detach() {
        super.detach();
        this.playlistEvents.b(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.fullscreenEvents.b(FullscreenEvent2.FULLSCREEN, this);
        // LiveData.removeObserver ignores an observer it does not hold, so these calls are
        // harmless for any observer that was never added.
        this.audioMenu.menuIconVisible.removeObserver(audioMenuIconObserver);
        this.qualityMenu.audioMenuIconVisible.removeObserver(qualityMenuIconObserver);
        this.captionsMenu.menuIconVisible.removeObserver(captionsMenuIconObserver);
        this.sourceMenu.menuIconVisible.removeObserver(sourceMenuIconObserver);
        this.audioMenu.currentlySelectedItem.removeObserver(audioMenuSelectionObserver);
        this.qualityMenu.currentlySelectedItem.removeObserver(qualityMenuSelectionObserver);
        this.captionsMenu.currentlySelectedItem.removeObserver(captionsMenuSelectionObserver);
        this.sourceMenu.currentlySelectedItem.removeObserver(sourceMenuSelectionObserver);
    }

    @Override
    public void release() {
        super.release();
        this.playlistEvents = null;
        this.fullscreenEvents = null;
        this.stateProvider = null;
    }

    @Override
    public LiveData<Boolean> getHasAtLeastOneVisibleTab() {
        return this.hasVisibleTab;
    }

    @Override
    public LiveData<Map<UiGroup, Boolean>> getVisibleTabs() {
        return this.visibleTabs;
    }

    @Override
    public LiveData<Boolean> isFullscreen() {
        return this.fullscreenState;
    }

    @Override
    public LiveData<Boolean> shouldResetMenu() {
        return this.shouldResetMenu;
    }

    @Override
    public boolean isMenuOpen() {
        // The menu counts as open exactly when this layer is visible, whichever submenu is
        // showing.
        return (Boolean) uiLayerVisible.getValue();
    }

    @Override
    public void setShouldResetMenu(boolean resetMenu) {
        this.shouldResetMenu.setValue(resetMenu);
    }

    @Override
    public void setSelectedSubmenu(UiGroup uiGroup) {
        this.selectedSubmenu.setValue(uiGroup);
    }

    @Override
    public LiveData<QualityLevel> getCurrentQualityLevel() {
        return this.currentQualityLevel;
    }

    @Override
    public LiveData<String> getCurrentPlaybackRate() {
        return this.currentPlaybackRate;
    }

    @Override
    public LiveData<UiGroup> getSelectedSubmenu() {
        return this.selectedSubmenu;
    }

    @Override
    public void openMenu() {
        setUiLayerVisibility(true);
    }

    @Override
    public void closeMenu() {
        // Submenus are hidden first, so none stays visible under a closed menu.
        hideAllMenus();
        setUiLayerVisibility(false);
    }

    @Override
    public void menuBack() {
        // A submenu whose visibility LiveData has no value yet counts as closed.
        LiveData sourceVisible = this.sourceMenu.uiLayerVisible;
        boolean sourceOpen = sourceVisible.getValue() != null ? ((Boolean) sourceVisible.getValue()).booleanValue() : false;
        LiveData audioVisible = this.audioMenu.uiLayerVisible;
        boolean audioOpen = audioVisible.getValue() != null ? ((Boolean) audioVisible.getValue()).booleanValue() : false;
        LiveData qualityVisible = this.qualityMenu.uiLayerVisible;
        boolean qualityOpen = qualityVisible.getValue() != null ? ((Boolean) qualityVisible.getValue()).booleanValue() : false;
        LiveData captionsVisible = this.captionsMenu.uiLayerVisible;
        boolean captionsOpen = captionsVisible.getValue() != null ? ((Boolean) captionsVisible.getValue()).booleanValue() : false;
        // With no submenu open, going back closes the whole menu
        if (!sourceOpen && !audioOpen && !qualityOpen && !captionsOpen) {
            hideAllMenus();
            setUiLayerVisibility(false);
            return;
        }
        // Example: with the quality submenu open, back hides all submenus and leaves the settings
        // layer open at its top level.
        hideAllMenus();
    }

    /**
     * Calls each submenu's setUiLayerVisibility(false) directly, so this class's override, with
     * its playback and listener side effects, is not involved.
     */
    public void hideAllMenus() {
        this.sourceMenu.setUiLayerVisibility(false);
        this.audioMenu.setUiLayerVisibility(false);
        this.qualityMenu.setUiLayerVisibility(false);
        this.captionsMenu.setUiLayerVisibility(false);
    }


    @Override
    public void onFullscreen(FullscreenEvent fullscreenEvent) {
        // The menu closes before fullscreenState is updated. Leaving fullscreen with the menu open
        // therefore runs setUiLayerVisibility(false) while fullscreenState is still true, and the
        // branch that calls playbackController.a() is skipped.
        if (!fullscreenEvent.getFullscreen()) {
            setUiLayerVisibility(false);
        }
        // Only leaving fullscreen closes the menu; entering fullscreen leaves it as it was.
        this.fullscreenState.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        setUiLayerVisibility(false);
    }

    /**
     * Visits audioMenu, qualityMenu, sourceMenu and captionsMenu in that order, keying the map by
     * each menu's a(). Menus whose icon value is still null are left out of the map. Example: icon
     * values false, true, null, false give a three-entry map, and hasVisibleTab becomes true. All
     * false gives hasVisibleTab false and closes the menu.
     */
    public void updateMenuVisibility() {
        UiGroup uiGroup = null;
        Map map = new HashMap<>();
        for (Iterator it = Arrays.asList(this.audioMenu, this.qualityMenu, this.sourceMenu, this.captionsMenu).iterator(); it.hasNext(); ) {
            d_2 menu = (d_2) it.next();
            Boolean iconVisible = (Boolean) menu.isMenuIconVisible().getValue();
            if (iconVisible != null) {
                map.put(menu.a(), iconVisible);
                if (iconVisible && uiGroup == null) {
                    uiGroup = menu.a();
                }
            }
        }
        // uiGroup records the first menu with a visible icon, but only whether it is set matters
        // here.
        boolean anyVisible = uiGroup != null;
        this.hasVisibleTab.setValue(anyVisible);
        this.visibleTabs.setValue(map);
        if (!anyVisible) {
            setUiLayerVisibility(false);
        }
    }

    /**
     * A null request is treated as false. When the request matches the current visibility the
     * method returns with no effect, so repeated closes neither re-notify listeners nor touch
     * playback.
     */
    @Override
    public void setUiLayerVisibility(Boolean visible) {
        boolean wasVisible;
        boolean show;
        Boolean current = (Boolean) uiLayerVisible.getValue();
        boolean inFullscreen = true;
        if (current == null || !current.booleanValue()) {
            wasVisible = false;
        } else {
            wasVisible = true;
        }
        if (visible == null || !visible) {
            show = false;
        } else {
            show = true;
        }
        if (wasVisible != show) {
            super.setUiLayerVisibility(show);
            Boolean fullscreenValue = (Boolean) fullscreenState.getValue();
            if (fullscreenValue == null || !fullscreenValue.booleanValue()) {
                inFullscreen = false;
            }
            // menuOpen is true only for an open outside fullscreen. Opening in fullscreen gives
            // false, so the fullscreenStates listeners hear about the menu only inline.
            boolean menuOpen = visible && !inFullscreen;
            if (menuOpen != menuOpenState) {
                ListenerUtils.notifyListeners(fullscreenStates, menuOpen);
            }
            Boolean fullscreenNow = (Boolean) fullscreenState.getValue();
            if (fullscreenNow == null) {
                fullscreenNow = false;
            }
            boolean isFullscreen = fullscreenNow;
            // lastPlayerState is taken before the playback check, so a later close compares
            // against the state at the moment of opening.
            if (visible) {
                lastPlayerState = stateProvider.a();
            }
            // Pause while the menu covers inline playback, resume when it closes
            if (visible && stateProvider.a() == PlayerState.PLAYING && !isFullscreen) {
                this.playbackController.b();
            }
            if (!visible && lastPlayerState == PlayerState.PLAYING && !isFullscreen) {
                this.playbackController.a();
            }
            // updateControls receives every real change in visibility, in fullscreen or not.
            uiVisibilityListener.updateControls(show);
            menuOpenState = menuOpen;
        }
    }

}
