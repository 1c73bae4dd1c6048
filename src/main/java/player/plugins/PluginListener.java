package player.plugins;

import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.c.l_2;

import telemetry.SessionTracker;

/**
 * The player's session plugin: the player controller reports session events through it, and it
 * takes part in the player's start, resume and pause with nothing to do there.
 */
public final class PluginListener extends SessionTracker implements l_2, VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnSetupErrorListener {

    public PluginListener(SessionTracker.Reporter reporter) {
        super(reporter);
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        reporter.track("pi");
    }

    @Override
    public void onSetupError(SetupErrorEvent event) {
        reporter.track("se");
    }
}
