/*
 * Recreates an AdTagConfig from the JSON string its writeToParcel stores, returning null when that
 * text is not valid JSON.
 */
package ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.json2.AdvertisingConfigJson;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTagConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AdvertisingConfigJson json = new AdvertisingConfigJson();
        try {
            // The cast throws ClassCastException if parseConfig yields another config type; only
            // JSON errors are caught.
            return (AdTagConfig) json.parseConfig(new JSONObject(parcel.readString()));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdTagConfig[i];
    }
}
