/*
 * Converts logo configuration between JSON and LogoConfig; a null input gives null in both
 * directions.
 */
package app.json2;

import com.jwplayer.pub.api.configuration.LogoConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoConfigJson {
    public static LogoConfig parseLogoConfig(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }

        // imageFile and webLink are required, since getString throws JSONException when either is
        // missing and the exception reaches the caller.
        String file = object.getString("imageFile");
        // fades is false when absent, and margin and position stay null when absent.
        boolean isFades = object.has("fades") && object.getBoolean("fades");
        Integer margin = object.has("margin") ? object.getInt("margin") : null;
        String position = object.has("position") ? object.getString("position") : null;
        String webLink = object.getString("webLink");

        return new LogoConfig.Builder()
                .imageFile(file)
                .fades(isFades)
                .margin(margin)
                .position(position)
                .webLink(webLink)
                .build();
    }

    public static JSONObject toJson(LogoConfig logoConfig) {
        if (logoConfig == null) {
            return null;
        }

        JSONObject object = new JSONObject();
        try {
            object.putOpt("imageFile", logoConfig.getImageFile());
            // putOpt leaves out any null field, so an unset margin or position produces no key.
            object.putOpt("fades", logoConfig.isFades());
            object.putOpt("margin", logoConfig.getMargin());
            object.putOpt("position", logoConfig.getPosition());
            object.putOpt("webLink", logoConfig.getWebLink());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
