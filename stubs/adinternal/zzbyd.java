// Stand-in for a Mobile Ads internal of a newer SDK than the served 19.0.1: app settings json (zzc) and its last update time (zza).
package adinternal;

public class zzbyd {
    private final String json;
    private final long lastUpdateMs;

    public zzbyd(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }

    public String zzc() {
        return json;
    }

    public long zza() {
        return lastUpdateMs;
    }
}
