/*
 * Serves two event families, chosen by the source given at construction. Source 0 reads the enum
 * as a playlist event and routes it through PlaylistSwitchMap; any other source reads it as a
 * related-content event and routes it through RelatedEventSwitchMap. Both paths build playlist
 * items with the playlistParser field, which has no initial value and must be assigned before any
 * item-parsing case runs. The enum passed to parse must belong to the family the source selects,
 * or the cast fails.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.PlaylistParserUtil;
import player.eventdispatch.RelatedEventSwitchMap;
import player.events.PlaylistEvent2;
import player.events.RelatedEvent;

@SuppressWarnings("WeakerAccess")
public final class PlaylistEventParser extends EventParser {

    /**
     * The constructor leaves this null. Assign it before parsing playlist, playlist-item,
     * related-open or related-play events, or those cases fail with NullPointerException.
     */
    public PlaylistParserUtil playlistParser;
    /**
     * Fixed for each instance, so one instance only ever handles one event family.
     */
    public final int source;

    public PlaylistEventParser(int source) {
        super();
        this.source = source;
    }

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) throws JSONException {
        Event parsedEvent;
        // Source 0 handles playlist events, any other source related events.
        switch (source) {
            case 0:
                // The cast throws ClassCastException if the enum does not belong to the family
                // that source selects.
                parsedEvent = parsePlaylistEvent((PlaylistEvent2) eventType, eventJson);
                break;
            default:
                parsedEvent = parseRelatedEvent((RelatedEvent) eventType, eventJson);
        }
        return parsedEvent;
    }

    private Event parsePlaylistEvent(PlaylistEvent2 event, JSONObject eventJson) throws JSONException {
        Event parsedEvent;
        switch (PlaylistSwitchMap.playlistEvent2Ordinals[event.ordinal()]) {
            case 1:
                // "playlist" here, and "index" and "item" below, are required; a missing key
                // throws JSONException out of parse.
                JSONArray playlistJsonArray = eventJson.getJSONArray("playlist");
                ArrayList<PlaylistItem> playlist = playlistParser.parseJsonArray(playlistJsonArray);
                parsedEvent = new PlaylistEvent(player, playlist);
                break;
            case 2:
                int index = eventJson.getInt("index");
                JSONObject itemJson = eventJson.getJSONObject("item");
                PlaylistItem playlistItem = playlistParser.parseJson(itemJson);
                parsedEvent = new PlaylistItemEvent(player, index, playlistItem);
                break;
            case 3:
                parsedEvent = new PlaylistCompleteEvent(player);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }

    /**
     * Case numbers come from RelatedEventSwitchMap. Values mapped to no case give
     * null.
     */
    private Event parseRelatedEvent(RelatedEvent event, JSONObject eventJson) throws JSONException {
        Event parsedEvent;
        switch (RelatedEventSwitchMap.$SwitchMap$player$events$RelatedEvent[event.ordinal()]) {
            case 1:
                JSONArray itemsArray;
                // A missing "items" key is treated as an empty array, so the open event is still
                // built.
                if (eventJson.has("items")) {
                    itemsArray = eventJson.getJSONArray("items");
                } else {
                    itemsArray = new JSONArray();
                }
                ArrayList<PlaylistItem> items = playlistParser.parseJsonArray(itemsArray);
                String relatedFile = eventJson.optString("relatedFile", "");
                String method = eventJson.optString("method", "");
                // The constructor takes method before relatedFile, the reverse of the order the
                // two are read above.
                parsedEvent = new RelatedOpenEvent(player, method, relatedFile, items);
                break;
            case 2:
                String method2 = eventJson.optString("method", "");
                parsedEvent = new RelatedCloseEvent(player, method2);
                break;
            case 3:
                JSONObject item = eventJson.getJSONObject("item");
                PlaylistItem playlistItem = playlistParser.parseJson(item);
                // Defaults here are auto true and position 0 when absent, while "item" itself is
                // required.
                boolean auto = eventJson.optBoolean("auto", true);
                int itemIndex = eventJson.optInt("position", 0);
                parsedEvent = new RelatedPlayEvent(player, playlistItem, auto, itemIndex);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }
}
