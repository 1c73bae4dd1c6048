/*
 * Serialises caption changes, caption lists, warnings and casting state into JavaScript calls on
 * playerInstance and sends each through the bridge's dispatchSetup. Each constructor stores the
 * same bridge in both fields. setCurrentCaptions and setCaptionsList only forward to the matching
 * send methods.
 */
package player.bridge;

import com.jwplayer.pub.api.PlayerState;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.CaptionJson;

import util.StringUtils;

public final class PlayerJsCommands {

  public final com.longtailvideo.jwplayer.f.g_2 bridge;
  public final com.longtailvideo.jwplayer.f.g_2 jsEvaluator;

  public PlayerJsCommands(com.longtailvideo.jwplayer.f.g_2 bridge) {
    this.bridge = bridge;
    this.jsEvaluator = bridge;
  }

  public void sendCaptionsChanged(int newTrackIndex) {
    JSONObject data = new JSONObject();
    try {
      data.put("track", newTrackIndex);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Track 2 produces playerInstance.trigger('captionsChanged', {"track":2});
    bridge.dispatchSetup("playerInstance." + StringUtils.concat("trigger('captionsChanged', ", data.toString(), ");"), true);
  }

  public void sendWarning(int code, String message) {
    JSONObject data = new JSONObject();
    try {
      data.put("message", message);
      data.put("code", code);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    bridge.dispatchSetup("playerInstance." + StringUtils.concat("trigger('warning', ", data.toString(), ");"), true);
  }

  public void sendCastingState(PlayerState state) {
    String target = "playerInstance.plugins.casting." + "setState('" + state.name().toLowerCase(Locale.US) + "');";
    bridge.dispatchSetup(target, true);
  }

  public void sendCaptionsList(ArrayList captions, int currentCaptionIndex) {
    JSONObject data = new JSONObject();
    try {
      // If building the array throws, neither key is added and the page receives
      // trigger('captionsList', {}).
      JSONArray captionArray = CaptionJson.toJsonArray(captions);

      data.put("tracks", captionArray);
      data.put("track", currentCaptionIndex);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    bridge.dispatchSetup("playerInstance." + StringUtils.concat("trigger('captionsList', ", data.toString(), ");"), true);
  }

  public PlayerJsCommands(com.longtailvideo.jwplayer.f.g_2 bridge, CaptionJson captionJson) {
    this.bridge = bridge;
    this.jsEvaluator = bridge;
  }

  public void setCurrentCaptions(int newTrackIndex) {
    sendCaptionsChanged(newTrackIndex);
  }

  public void setCaptionsList(ArrayList captions, int currentCaptionIndex) {
    sendCaptionsList(captions, currentCaptionIndex);
  }
}
