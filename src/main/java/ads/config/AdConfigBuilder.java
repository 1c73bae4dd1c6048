/*
 * Abstract builder base holding an ad settings field, null until a caller assigns it, which the
 * configs built from subclasses copy.
 */
package ads.config;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdConfigBuilder extends AdvertisingConfig.Builder {

    public AdSettings adConfig = null;

    public AdConfigBuilder() {
        // Always set client id as ima
        super.adClient(AdClient.IMA);
    }
}
