/*
 * Builds a MetaEvent from the payload's "metadata" object when MetaSwitchMap gives case 1, and
 * returns null for other ordinals.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MetaEvent;
import com.jwplayer.pub.api.media.meta.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

import app.json2.MetadataParser;
import player.events.MetaEvent2;

@SuppressWarnings("WeakerAccess")
public final class MetaEventParser extends EventParser {

    /**
     * A single static MetadataParser is shared by every instance of this parser.
     */
    public static final MetadataParser metadataParser = new MetadataParser();

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) throws JSONException {
        MetaEvent2 event = (MetaEvent2) eventType;
        Event parsedEvent;
        switch (MetaSwitchMap.metaEvent2Ordinals[event.ordinal()]) {
            case 1:
                // getJSONObject throws JSONException if "metadata" is missing or is not an object,
                // and parse does not catch that exception.
                JSONObject metadataJson = eventJson.getJSONObject("metadata");
                Metadata metadata = metadataParser.parse(metadataJson);
                parsedEvent = new MetaEvent(player, metadata);
                break;
            default:
                parsedEvent = null;
        }
        return parsedEvent;
    }
}
