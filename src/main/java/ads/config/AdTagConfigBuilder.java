/*
 * Builder for AdTagConfig: callers set the public tag and ad settings fields, then build() hands
 * this builder to the config constructor.
 */
package ads.config;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public final class AdTagConfigBuilder extends AdConfigBuilder {
    public String tag = null;

    public AdTagConfigBuilder() {
        super();
        super.adClient(AdClient.IMA);
    }

    @Override
    public final AdvertisingConfig build() {
        return new AdTagConfig(this);
    }
}
