// Stand-in for the Mobile Ads click-signal failure (newer SDK than the served 19.0.1).
package adinternal;

public class zzapx extends Exception {
    public zzapx(String message) {
        super(message);
    }
}
