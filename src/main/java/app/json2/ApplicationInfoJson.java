/*
 * Serializes application and device details into a flat JSON object and adds the device model from
 * Build.MODEL.
 */
package app.json2;

import android.os.Build;

import appinfo.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationInfoJson {
    public static JSONObject toJson(AppInfo appInfo) {
        JSONObject jsonParams =  new JSONObject();
        try {
            jsonParams.put("applicationname", appInfo.applicationName);
            jsonParams.put("bundleId", appInfo.bundleId);
            jsonParams.put("iossdkversion", appInfo.iosSdkVersion);
            jsonParams.put("deviceModel", Build.MODEL);
            jsonParams.put("sdkplatform", appInfo.sdkPlatform);
            // The two boolean flags are written as 1 or 0 rather than true or false, while
            // hardwareacceleration is written as it is.
            jsonParams.put("texttospeech", appInfo.textToSpeech ? 1 : 0);
            jsonParams.put("systemcaptions", appInfo.systemCaptions ? 1 : 0);
            jsonParams.put("hardwareacceleration", appInfo.hardwareAcceleration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParams;
    }
}
