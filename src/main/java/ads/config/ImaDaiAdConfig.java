/*
 * IMA DAI advertising config that holds DAI settings plus the shared ad settings. It extends
 * AdvertisingConfig directly instead of AdConfigBase, so it declares its own adConfig field. It is
 * parceled as a single JSON string built by AdvertisingConfigJson and rebuilt by
 * ImaDaiAdConfigCreator.
 */
package ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.json2.AdvertisingConfigJson;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

public final class ImaDaiAdConfig extends AdvertisingConfig implements Parcelable {
    public static final Parcelable.Creator<ImaDaiAdConfig> CREATOR = new ImaDaiAdConfigCreator();
    public final ImaDaiSettings imaDaiSettings;
    public final AdSettings adConfig;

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
    public ImaDaiAdConfig(ImaDaiAdConfigBuilder builder) {
        super(builder);
        this.imaDaiSettings = builder.imaDaiSettings;
        // Both fields stay null unless the caller set them on the builder.
        this.adConfig = builder.adConfig;
    }
}
