/*
 * IMA advertising config that adds an ad schedule list, exposed through AdvertisingWithSchedule,
 * to the shared ad settings from AdConfigBase. It is parceled as one JSON string produced by
 * AdvertisingConfigJson and rebuilt by ScheduleAdConfigCreator.
 */
package ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.json2.AdvertisingConfigJson;

import com.jwplayer.pub.api.configuration.ads.AdvertisingWithSchedule;

import java.util.List;

public final class ScheduleAdConfig extends AdConfigBase implements Parcelable, AdvertisingWithSchedule {
    public static final Parcelable.Creator<ScheduleAdConfig> CREATOR = new ScheduleAdConfigCreator();
    public final List schedule;

    /**
     * Returns the schedule from this AdvertisingConfig.
     */
    @Override
    public final List getSchedule() {
        // Returns the builder's own list reference, so later changes to that list show through
        // here.
        return schedule;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(new AdvertisingConfigJson().toJson(this).toString());
    }

    public ScheduleAdConfig(ScheduleAdConfigBuilder builder) {
        super(builder);
        schedule = builder.schedule;
    }
}
