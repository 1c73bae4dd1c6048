package ads;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.jwplayer.pub.api.media.ads.AdPosition;

import org.json.JSONObject;

/**
 * Reads the ad fields that many ad event payloads share.
 */
public final class AdParamsReader {
    /**
     * The type of a companion whose "type" names no known one.
     */
    public static final AdCompanionType defaultCompanionType = AdCompanionType.STATIC;

    private AdParamsReader() {
    }

    /**
     * "client" by name, any case; null when absent or unknown.
     */
    public static AdClient readAdClient(JSONObject data) {
        String client = data.optString("client", null);
        for (AdClient adClient : AdClient.values()) {
            if (adClient.name().equalsIgnoreCase(client)) {
                return adClient;
            }
        }
        return null;
    }

    /**
     * "adposition" ("pre", "mid" or "post"), any case; null when absent or unknown.
     */
    public static AdPosition readAdPosition(JSONObject data) {
        String position = data.optString("adposition", null);
        for (AdPosition adPosition : AdPosition.values()) {
            if (adPosition.name().equalsIgnoreCase(position)) {
                return adPosition;
            }
        }
        return null;
    }
}
