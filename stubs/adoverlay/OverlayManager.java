// Stand-in for the Mobile Ads overlay (internal, not served under this name): activity shows the ad.
package adoverlay;

import android.app.Activity;

public class OverlayManager {
    public final Activity activity;

    public OverlayManager(Activity activity) {
        this.activity = activity;
    }
}
