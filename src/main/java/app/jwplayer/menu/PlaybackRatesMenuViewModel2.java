/*
 * Backs the playback-speed submenu. On attach and on every new playlist item, it loads the
 * configured rates as strings into the selectable list, marks the player's current rate as
 * selected, and decides whether the menu icon shows. Choosing an item parses it back to a float
 * for the rate controller, and rate-change events update the selection. submenuVisible holds the
 * decision made in loadRates; the rate-change and time handlers can show the icon only while it is
 * true.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.PlaybackRatesMenuViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import player.bridge.PlayerController;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SeekEventDispatcher;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SeekEvent2;
import playback.PlaybackController;

public final class PlaybackRatesMenuViewModel2 extends SelectableListViewModel implements VideoPlayerEvents.OnPlaybackRateChangedListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnTimeListener, PlaybackRatesMenuViewModel {
  public final com.jwplayer.b.e_2 rateController;
  /**
   * Last duration seen by onTime, so the icon's LiveData is written only when the duration
   * changes.
   */
  public double lastDuration = (double)0.0F;
  /**
   * Result of the last loadRates check; later events combine it with their own conditions instead
   * of recomputing it.
   */
  public boolean submenuVisible = false;
  public final androidx.lifecycle.MutableLiveData menuIconVisible = new androidx.lifecycle.MutableLiveData();
  public PlaybackEventRouter rateEvents;
  public SeekEventDispatcher timeEvents;
  public PlaylistEventRouter playlistEvents;
  public PlayerController player;

  public PlaybackRatesMenuViewModel2(final PlayerController player, final PlaybackController rateController, final PlaybackEventRouter rateEvents, final PlaylistEventRouter playlistEvents, final SeekEventDispatcher timeEvents, final ControlsEventRouter controlsEvents, final com.jwplayer.ui.g_2 uiManager) {
    super(controlsEvents, UiGroup.SETTINGS_PLAYBACK_SUBMENU, uiManager);
    this.player = player;
    this.rateController = rateController;
    this.rateEvents = rateEvents;
    this.timeEvents = timeEvents;
    this.playlistEvents = playlistEvents;
  }

  @Override
  public final void attach(final PlayerConfig config) {
    super.attach(config);
    this.menuIconVisible.setValue(Boolean.FALSE);
    this.rateEvents.addListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
    this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
    this.timeEvents.addListener(SeekEvent2.TIME, this);
    this.loadRates(config);
  }

  @Override
  public final void detach() {
    super.detach();
    this.rateEvents.removeListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
    this.timeEvents.removeListener(SeekEvent2.TIME, this);
    this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
  }

  @Override
  public final void release() {
    super.release();
    this.playlistEvents = null;
    this.timeEvents = null;
    this.rateEvents = null;
    this.player = null;
  }

  @Override
  public final LiveData isMenuIconVisible() {
    return this.menuIconVisible;
  }

  @Override
  public final void onItemSelected(final String selectedItem) {
    // The controls timer is reset even when the selection is null.
    this.resetControlsTimer();
    if (selectedItem != null) {
      // The string must parse as a float (for example "1.5" gives 1.5f). Otherwise
      // Float.parseFloat throws a NumberFormatException before the selection is stored.
      this.rateController.a(Float.parseFloat(selectedItem));
      this.currentlySelectedItem.setValue(selectedItem);
    }

  }

  @Override
  public final void onPlaybackRateChanged(final PlaybackRateChangedEvent event) {
    String rate = String.valueOf(event.getPlaybackRate());
    this.currentlySelectedItem.setValue(rate);
    // Rate changes re-show the icon only when loadRates allowed it.
    this.menuIconVisible.setValue(this.submenuVisible);
  }

  @Override
  public final void onPlaylistItem(final PlaylistItemEvent event) {
    // The icon is hidden first, then loadRates re-reads the rates from the player's current config
    // and decides again.
    this.menuIconVisible.setValue(Boolean.FALSE);
    this.loadRates(this.player.playerModel.playerConfig);
  }

  @Override
  public final void onTime(final TimeEvent event) {
    double duration = event.getDuration();
    // With durations 120, then -1, then -1 again, the icon hides at the first -1, and the repeated
    // -1 writes nothing.
    if (duration != this.lastDuration) {
      this.lastDuration = duration;
      // a duration of -1 hides the menu icon
      Boolean visible = duration != (double)-1.0F && this.submenuVisible;
      this.menuIconVisible.setValue(visible);
      return;
    }
  }

  public final void loadRates(final PlayerConfig config) {
    ArrayList rates = new ArrayList();
    Arrays.sort(config.getPlaybackRates());
    double[] playbackRates = config.getPlaybackRates();
    // Each rate becomes its String.valueOf form, and onItemSelected later parses these same
    // strings.
    int count = playbackRates.length;

    for(int index = 0; index < count; ++index) {
      double rate = playbackRates[index];
      rates.add(String.valueOf(rate));
    }

    this.itemList.setValue(rates);
    String currentRate = String.valueOf(this.player.playerModel.playbackRate);
    this.currentlySelectedItem.setValue(currentRate);
    boolean visible;
    // The icon needs more than one rate and the UI config's submenu flag. A single configured rate
    // keeps it hidden.
    if (rates.size() > 1 && config.getUiConfig().isPlaybackRatesSubMenuDisplayed()) {
      visible = true;
    } else {
      visible = false;
    }

    this.submenuVisible = visible;
    this.menuIconVisible.setValue(this.submenuVisible);
  }
}
