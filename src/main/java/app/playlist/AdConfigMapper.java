/*
 * Static helpers for ad configuration. One returns the given player config unchanged after reading
 * its advertising config, and the other copies IMA SDK settings into an AdConfig.
 */
package app.playlist;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import ads.config.AdConfig;

public abstract class AdConfigMapper {
    public static PlayerConfig touchAdvertisingConfig(PlayerConfig config) {
        config.getAdvertisingConfig();
        config.getAdvertisingConfig();
        return config;
    }

    public static AdConfig toAdConfig(ImaSdkSettings imaSdkSettings) {
        // Null settings give a null AdConfig. The first AdConfig argument is always passed as
        // null.
        if (imaSdkSettings == null) {
            return null;
        } else {
            return new AdConfig(null, imaSdkSettings.getPpid(), imaSdkSettings.getMaxRedirects(), imaSdkSettings.getLanguage(), imaSdkSettings.doesRestrictToCustomPlayer(), imaSdkSettings.getPlayerType(), imaSdkSettings.getPlayerVersion(), imaSdkSettings.getAutoPlayAdBreaks(), imaSdkSettings.isDebugMode());
        }

    }
}
