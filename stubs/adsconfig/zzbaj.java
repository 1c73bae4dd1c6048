// Stand-in for a Mobile Ads internal (a flag with its key and default) that the served play-services-ads 19.0.1
// keeps package-private; read by app/bridge/TaggedAdapter through AdsFlagRegistry.
package adsconfig;

public final class zzbaj {
    public final String key;
    public final Object defaultValue;

    public zzbaj(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
