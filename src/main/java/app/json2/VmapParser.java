package app.json2;

import com.jwplayer.pub.api.media.ads.VmapInfo;

import org.json.JSONObject;

/**
 * Turns the "vmap" object of an ad payload into {@link VmapInfo}, which carries no field that
 * anything reads.
 */
public final class VmapParser {
    public static VmapInfo parseVmapInfo(JSONObject vmapJson) {
        return new VmapInfo();
    }
}
