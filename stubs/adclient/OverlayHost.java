// Stand-in for the Mobile Ads overlay host (internal, not served under this name): container takes the ad view.
package adclient;

import android.view.ViewGroup;

public class OverlayHost {
    public final ViewGroup container;

    public OverlayHost(ViewGroup container) {
        this.container = container;
    }
}
