/*
 * Receives playlist item callbacks that page JavaScript invokes through the WebView and hands the
 * parsed item and its index to the handler's thread. With no Java listener set, it answers the
 * page at once with an unchanged resolve. The listener's decision comes back through
 * decisionCallback, which replies via controlCommands.
 */
package player.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.firebase.firestore.remote.DispatchRunnable;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import android.webkit.WebView;

import app.json2.PlaylistParserUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge to get serialized Json playlist item data from the web
 */

public final class JsPlaylistBridge {

  public final PlaylistDecisionCallback decisionCallback = new PlaylistDecisionCallback(this);
  public final PlaylistParserUtil itemSerializer;
  public final JsControlCommands controlCommands;
  public VideoPlayerEvents.PlaylistItemCallbackListener playlistItemCallback;
  public final Handler handler;

  public JsPlaylistBridge(Handler handler, WebView handlerConfig, JsControlCommands controlCommands, PlaylistParserUtil itemSerializer) {
    this.handler = handler;
    this.controlCommands = controlCommands;
    this.itemSerializer = itemSerializer;
    // The constructor defers work involving the WebView and this bridge to the handler's thread
    // instead of running it inline.
    handler.post(new DispatchRunnable(17, this, handlerConfig));
  }

  @JavascriptInterface
  public final void onPlaylistItemCallbackInvoked(String next, int index) {
    if (playlistItemCallback != null) {
      PlaylistItem item = null;
      try {
        // Malformed JSON is swallowed, leaving item null, and the task is still posted with that
        // null.
        item = itemSerializer.parseJson(new JSONObject(next));
      } catch (JSONException ignored) {}
      // Continue on the handler's thread.
      Runnable task = new androidx.media3.common.util.m_2(this, item, index, 5);
      handler.post(task);
    } else {
      // Without a listener the page continues with its original item.
      controlCommands.resolvePromise2(null);
    }
  }
}
