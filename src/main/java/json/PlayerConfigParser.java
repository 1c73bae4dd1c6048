/*
 * Maps the player's setup JSON onto a PlayerConfig and back, using the same key names in both
 * directions. parseJson checks each key in turn and feeds its value to a PlayerConfig.Builder. It
 * hands the playlist, advertising and logo sections to PlaylistParserUtil, AdvertisingConfigJson
 * and LogoConfigJson. toJson reads the config's getters and writes those keys, using the same
 * helpers for the nested sections.
 */
package json;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.AdvertisingConfigJson;
import app.json2.LogoConfigJson;
import app.json2.PlaylistParserUtil;

/**
 * Converts the player's setup configuration between its JSON form and {@link PlayerConfig}.
 */
public class PlayerConfigParser {
    public final PlaylistParserUtil playlistParser;
    public final AdvertisingConfigJson advertisingParser;

    public PlayerConfigParser(PlaylistParserUtil playlistParser, AdvertisingConfigJson advertisingParser) {
        this.playlistParser = playlistParser;
        this.advertisingParser = advertisingParser;
    }

    /**
     * Absent keys keep the builder's defaults. A present key of the wrong type, a malformed
     * playlist item, advertising block or logo throws JSONException.
     */
    public PlayerConfig parseJson(JSONObject json) throws JSONException {
        // One builder collects every present key; an exception from any step leaves no config
        // built.
        PlayerConfig.Builder builder = new PlayerConfig.Builder();
        if (json.has("playlist")) {
            builder.playlist(playlistParser.parseJsonArray(json.getJSONArray("playlist")));
        }
        if (json.has("playlistIndex")) {
            builder.playlistIndex(json.getInt("playlistIndex"));
        }
        if (json.has("autostart")) {
            builder.autostart(json.getBoolean("autostart"));
        }
        if (json.has("mute")) {
            builder.mute(json.getBoolean("mute"));
        }
        if (json.has("displaytitle")) {
            builder.displayTitle(json.getBoolean("displaytitle"));
        }
        if (json.has("displaydescription")) {
            builder.displayDescription(json.getBoolean("displaydescription"));
        }
        if (json.has("stretching")) {
            builder.stretching(json.getString("stretching"));
        }
        if (json.has("playbackRates")) {
            JSONArray ratesJson = json.getJSONArray("playbackRates");
            // The JSON array is copied into a primitive array of the same length, e.g. [0.5, 1, 2]
            // gives {0.5, 1.0, 2.0}.
            double[] rates = new double[ratesJson.length()];
            for (int i = 0; i < rates.length; i++) {
                rates[i] = ratesJson.getDouble(i);
            }
            builder.playbackRates(rates);
        }
        if (json.has("advertising")) {
            builder.advertisingConfig(advertisingParser.parseConfig(json.getJSONObject("advertising")));
        }
        if (json.has("logo")) {
            builder.logoConfig(LogoConfigJson.parseLogoConfig(json.getJSONObject("logo")));
        }
        return builder.build();
    }

    public JSONObject toJson(PlayerConfig config) {
        JSONObject json = new JSONObject();
        try {
            // Playlist, playback rates, advertising and logo are written only when the config
            // holds them.
            if (config.getPlaylist() != null) {
                json.put("playlist", playlistParser.toJsonArray(config.getPlaylist()));
            }
            // These five keys are written on every call, default or not, so a config parsed from
            // this output sets them explicitly.
            json.put("playlistIndex", config.getPlaylistIndex());
            json.put("autostart", config.getAutostart());
            json.put("mute", config.getMute());
            json.put("displaytitle", config.getDisplayTitle());
            json.put("displaydescription", config.getDisplayDescription());
            // putOpt skips a null stretching value instead of failing, so the key is simply
            // absent.
            json.putOpt("stretching", config.getStretching());
            if (config.getPlaybackRates() != null) {
                JSONArray rates = new JSONArray();
                for (double rate : config.getPlaybackRates()) {
                    rates.put(rate);
                }
                json.put("playbackRates", rates);
            }
            if (config.getAdvertisingConfig() != null) {
                json.put("advertising", advertisingParser.toJson(config.getAdvertisingConfig()));
            }
            if (config.getLogoConfig() != null) {
                json.put("logo", LogoConfigJson.toJson(config.getLogoConfig()));
            }
        } catch (JSONException e) {
            // A failure is only printed; the object is returned with whatever keys were put before
            // it.
            e.printStackTrace();
        }
        return json;
    }
}
