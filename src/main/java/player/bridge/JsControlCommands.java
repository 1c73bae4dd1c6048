/*
 * Builds JavaScript command strings and passes each to the bridge's dispatchSetup with true:
 * resolving the pending playlist promise, triggering a controls event, or clearing the playlist
 * item callback.
 */
package player.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

public final class JsControlCommands implements com.longtailvideo.jwplayer.f.i_2 {

  public final com.longtailvideo.jwplayer.f.g_2 bridge;

  public JsControlCommands(com.longtailvideo.jwplayer.f.g_2 bridge) {
    this.bridge = bridge;
  }

  public void resolvePromise2(String item) {
    // An item X gives resolvePromiseWithReplacement(X); null gives resolvePromise() with no
    // argument.
    String command = item != null ? StringUtils.concat("resolvePromiseWithReplacement(", item, ")") : "resolvePromise()";
    bridge.dispatchSetup(command, true);
  }
  public void sendControls(boolean visible) {
    JSONObject data = new JSONObject();
    try {
      data.put("controls", visible);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // For true this sends playerInstance.trigger('controls', {"controls":true});
    bridge.dispatchSetup("playerInstance." + StringUtils.concat("trigger('controls', ", data.toString(), ");"), true);
  }

  @Override
  public void update(boolean visible) {
    sendControls(visible);
  }

  public void clearPlaylistCallback() {
    bridge.dispatchSetup("clearPlaylistItemCallback()", true);
  }
}
