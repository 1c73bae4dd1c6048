/*
 * Builder for ImaDaiAdConfig whose settings fields start null and are copied by the config
 * constructor.
 */
package ads.config;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

public final class ImaDaiAdConfigBuilder extends AdvertisingConfig.Builder {
    public AdSettings adConfig = null;
    public ImaDaiSettings imaDaiSettings = null;

    public ImaDaiAdConfigBuilder() {
        // Set here because this builder does not extend AdConfigBuilder, which would pick plain
        // IMA.
        super.adClient(AdClient.IMA_DAI);
    }

    @Override
    public final AdvertisingConfig build() {
        return new ImaDaiAdConfig(this);
    }
}
