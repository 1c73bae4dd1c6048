/*
 * Abstract advertising config base that copies the builder's ad settings into a final field when
 * constructed.
 */
package ads.config;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;

public abstract class AdConfigBase extends AdvertisingConfig {
    public final AdSettings adConfig;

    public AdConfigBase(AdConfigBuilder builder) {
        super(builder);
        adConfig = builder.adConfig;
    }
}
