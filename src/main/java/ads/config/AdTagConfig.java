/*
 * IMA ad-tag advertising config that carries a tag string and the shared ad settings. It crosses
 * parcel boundaries as one JSON string built by AdvertisingConfigJson, which AdTagConfigCreator
 * parses back.
 */
package ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.json2.AdvertisingConfigJson;

public final class AdTagConfig extends AdConfigBase implements Parcelable {
    public static final Parcelable.Creator<AdTagConfig> CREATOR = new AdTagConfigCreator();
    public final String tag;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(new AdvertisingConfigJson().toJson(this).toString());
    }

    /**
     * AdvertisingConfig constructor.
     *
     * @param builder the Builder instance
     */
    public AdTagConfig(AdTagConfigBuilder builder) {
        super(builder);
        // The tag stays null when the builder never set it.
        this.tag = builder.tag;
    }
}
