// Stand-in for a Mobile Ads internal (a flag with its key and default) that the served play-services-ads 19.0.1
// keeps package-private.
package adinternal;

public final class zzbaj<T> {
    public final String key;
    public final T defaultValue;

    zzbaj(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
