// Stand-in for the Cast SDK's client state (internal to play-services-cast, under the name the tree uses): the last device and application status, and the listener told of changes.
package castclient;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;

import castmodel.DeviceSettings;

public class TrendingAdapter {
    public static final CastLog LOG = new CastLog("CastClient");

    public final Cast.Listener listener;
    public ApplicationMetadata metadata;
    public DeviceSettings deviceSettings;
    public String applicationStatus;
    public double volume;
    public boolean muted;
    public int activeInputState = -1;
    public int standbyState = -1;
    public boolean firstDeviceStatusUpdate = true;
    public boolean firstApplicationStatusUpdate = true;

    public TrendingAdapter(Cast.Listener listener) {
        this.listener = listener;
    }
}
