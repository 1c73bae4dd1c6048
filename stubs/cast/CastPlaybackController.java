// Stand-in for a JW Player SDK internal of its Chromecast module under the name the player factory uses (not
// served): built only when the Chromecast module indicator class is on the class path, which this app does not have.
package cast;

import com.jwplayer.pub.api.JWPlayer;

public final class CastPlaybackController implements JWPlayer.PlayerInitializationListener {
    public CastPlaybackController(Object castContext, Object itemCommands, Object handler, Object playlistParser,
            Object castParser, Object seekEvents, Object secondarySeekEvents, Object adEvents, Object internalEvents,
            Object playbackEvents, Object playerItemCommands, Object webView, Object castState) {
    }

    @Override
    public void onPlayerInitialized(JWPlayer player) {
    }
}
