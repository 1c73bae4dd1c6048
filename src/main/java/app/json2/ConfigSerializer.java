/*
 * Serializes a PlayerConfig field by field into one JSONObject. The playlist, advertising and logo
 * parts are handed to their own converters.
 */
package app.json2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the player setup config as the JSON object the web player is set up with.
 */
public class ConfigSerializer {

    public JSONObject toJson(PlayerConfig config) {
        JSONObject json = new JSONObject();
        try {
            // A null playlist gives an empty array, since serializeItems skips null.
            json.put("playlist", new PlaylistParserUtil().serializeItems(config.getPlaylist()));
            json.put("playlistIndex", config.getPlaylistIndex());
            json.put("autostart", config.getAutostart());
            json.put("mute", config.getMute());
            json.put("displaytitle", config.getDisplayTitle());
            json.put("displaydescription", config.getDisplayDescription());
            // putOpt leaves the key out when stretching is null.
            json.putOpt("stretching", config.getStretching());
            double[] rates = config.getPlaybackRates();
            // playbackRates, advertising and logo are written only when set.
            if (rates != null) {
                JSONArray rateArray = new JSONArray();
                for (double rate : rates) {
                    // A NaN or infinite rate makes this throw JSONException.
                    rateArray.put(rate);
                }
                json.put("playbackRates", rateArray);
            }
            if (config.getAdvertisingConfig() != null) {
                json.put("advertising", new AdvertisingConfigJson().toJson(config.getAdvertisingConfig()));
            }
            if (config.getLogoConfig() != null) {
                json.put("logo", LogoConfigJson.toJson(config.getLogoConfig()));
            }
        } catch (JSONException e) {
            // After a JSONException the remaining keys are skipped, and the partly filled object
            // is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
