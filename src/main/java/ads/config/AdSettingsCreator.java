/*
 * Parcel creator that reads one JSON string from a parcel and passes the parsed object to l_2.a,
 * returning its result.
 */
package ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSettingsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        new com.jwplayer.api.b.a.l_2();
        try {
            return com.jwplayer.api.b.a.l_2.a(new JSONObject(parcel.readString()));
        } catch (JSONException jsonException) {
            // The JSON error is printed and swallowed, so callers get null and must handle it.
            jsonException.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdSettings[i];
    }
}
