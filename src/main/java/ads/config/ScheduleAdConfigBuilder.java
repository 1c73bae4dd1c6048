/*
 * Builder for ScheduleAdConfig; the raw schedule list has no default, so it is null unless
 * assigned before build().
 */
package ads.config;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

public final class ScheduleAdConfigBuilder extends AdConfigBuilder {
    public List schedule;

    public ScheduleAdConfigBuilder() {
        super();
        super.adClient(AdClient.IMA);
    }

    @Override
    public final AdvertisingConfig build() {
        return new ScheduleAdConfig(this);
    }
}
