package androidx.media3.common.util;

import app.player4.WebEventBridge;

import com.jwplayer.pub.api.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JW player task that the shrinker merged under this media3 name (not a media3 class): the tag picks
 * what runs on the handler's thread. Tag 6: an event that the web player sent to a WebEventBridge
 * (index into its event types, JSON payload) is parsed and handed to the bridge's dispatchers.
 * Tag 5: the item the web player is about to play (parsed, or null) and its index go to the
 * player's playlist-item callback with the decision that answers the page. Tag 3: a media provider's
 * JsBridge is added to the player's WebView as a JavaScript interface, one per provider slot
 * ("NativeProvider" and the slot's number; the tree does not name it, the name is chosen).
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int tag;

    public m_2(Object target, Object first, Object second, int tag) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 6: {
                WebEventBridge bridge = (WebEventBridge) target;
                Enum eventType = bridge.enumValues[(Integer) first];
                try {
                    Event event = bridge.playerHolder.parse(eventType, new JSONObject((String) second));
                    bridge.dispatchEvent(eventType, event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                player.bridge.JsPlaylistBridge bridge = (player.bridge.JsPlaylistBridge) target;
                bridge.playlistItemCallback.onBeforeNextPlaylistItem(bridge.decisionCallback,
                        (com.jwplayer.pub.api.media.playlists.PlaylistItem) first, (Integer) second);
                break;
            }
            case 3:
                ((android.webkit.WebView) first).addJavascriptInterface(target, "NativeProvider" + second);
                break;
            default:
                break;
        }
    }
}
