/*
 * Turns the three answers a Java PlaylistItemCallbackListener can give into promise calls on the
 * web page through the bridge's controlCommands: modify resolves with a serialised replacement,
 * continuePlayback resolves with none, and skip rejects.
 */
package player.bridge;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

/**
 * Passes the playlist item decision back to the web player.
 */
public final class PlaylistDecisionCallback implements VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision {

  public final JsPlaylistBridge bridge;

  public PlaylistDecisionCallback(JsPlaylistBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void modify(PlaylistItem item) {
    // The replacement is serialised by the same itemSerializer that parsed the incoming item.
    bridge.controlCommands.resolvePromise2(bridge.itemSerializer.toJson(item).toString());
  }

  @Override
  public void continuePlayback() {
    bridge.controlCommands.resolvePromise2(null);
  }

  @Override
  public void skip() {
    bridge.controlCommands.bridge.dispatchSetup("rejectPromise()", true);
  }
}
