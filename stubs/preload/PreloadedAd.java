// Stand-in for the Mobile Ads preload call (internal, not served under this name): no ad is preloaded.
package preload;

import android.content.Context;

import adrequest.AdRequestSpec;
import adsignals.PreloadCallback;

public final class PreloadedAd {
    public static void load(Context context, String adUnitId, AdRequestSpec request, PreloadCallback callback) {
    }
}
