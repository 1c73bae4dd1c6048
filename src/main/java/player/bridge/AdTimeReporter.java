/*
 * Drives a repeating time report: reportTime builds a TimeEvent from the player, sends it as
 * SeekEvent2.TIME to the reporters, and reposts timeUpdateTask on the handler 50 ms later.
 * Constructing it subscribes to VAST ad break start and end, playback errors and setup, which stop
 * or restart the loop through adBreakActive and removeCallbacks. The player field must be assigned
 * before startUpdates, because reportTime reads it without a null check.
 */
package player.bridge;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;

import app.task.TaskRunnable;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.SetupEventRouter;

import player.events.AdEvent;
import player.events.PlaybackEvent;
import player.events.SeekEvent2;
import player.events.SetupEvent;

import eventdata.PlayerEvent;

/**
 * Periodically reports the playback time; stops while a VAST ad break is playing.
 */
public final class AdTimeReporter implements com.jwplayer.d.a.a.a_2.c_2, AdvertisingEvents.OnAdBreakEndListener,
    AdvertisingEvents.OnAdBreakStartListener, VideoPlayerEvents.OnErrorListener {

  public final SeekEventDispatcher[] reporters;
  public final Handler handler;
  /**
   * The runnable posted for the next tick; it is removed before every repost, so at most one copy
   * waits in the handler queue.
   */
  public final TaskRunnable timeUpdateTask = new TaskRunnable(this, 29);
  public com.longtailvideo.jwplayer.f.b.j_2 player;
  /**
   * While true, reportTime returns without reporting or rescheduling, so the loop halts until
   * onAdBreakEnd or j clears it.
   */
  public boolean adBreakActive = false;


  public AdTimeReporter(Handler handler, SeekEventDispatcher[] reporters, AdEventDispatcher dispatcher, PlaybackEventRouter router, SetupEventRouter router2) {
    this.reporters = reporters;
    this.handler = handler;

    dispatcher.addListener(AdEvent.AD_BREAK_START, this);
    dispatcher.addListener(AdEvent.AD_BREAK_END, this);
    router.addListener(PlaybackEvent.ERROR, this);
    router2.addListener(SetupEvent.SETUP, this);

  }
  public void startUpdates() {
    reportTime();
  }

  public void reportTime() {
    if (!adBreakActive) {
      handler.removeCallbacks(timeUpdateTask);
      TimeEvent timeEvent = null;
      com.longtailvideo.jwplayer.f.b.j_2 player = this.player;
      if (player.o != null) {
        // Both values are divided by 1000.0, so 12500 becomes 12.5; when player.o is null no event
        // is built and only the reschedule happens.
        timeEvent = new TimeEvent(player.d0, player.o()/1000.0, player.j()/1000.0);
      }
      if (timeEvent != null) {
        // Only indexes 0 and 1 are read, so reporters needs at least two entries.
        for (int index = 0; index < 2; index++) {
          reporters[index].c(SeekEvent2.TIME, timeEvent);
        }
      }
      handler.postDelayed(timeUpdateTask, 50);
    }
  }

  @Override
  public void j(PlayerEvent event) {
    adBreakActive = false;
  }


  @Override
  public void onAdBreakEnd(AdBreakEndEvent event) {
    if (event.getClient() == AdClient.VAST) {
      adBreakActive = false;
      // Restarts the loop only if a player is set and u() returns true; otherwise it stays stopped
      // until startUpdates.
      if (player != null && player.u()) {
        reportTime();
      }
    }
  }

  @Override
  public void onAdBreakStart(AdBreakStartEvent event) {
    if (event.getClient() == AdClient.VAST) {
      handler.removeCallbacks(timeUpdateTask);
      adBreakActive = true;
    }
  }

  @Override
  public void onError(ErrorEvent event) {
    handler.removeCallbacks(timeUpdateTask);
  }
}
