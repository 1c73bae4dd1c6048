// Stand-in for the Cast SDK's device status message (internal to play-services-cast).
package castclient;

import com.google.android.gms.cast.ApplicationMetadata;

import castmodel.DeviceSettings;

public class DeviceStatusMessage {
    public ApplicationMetadata applicationMetadata;
    public DeviceSettings deviceSettings;
    public double volume = Double.NaN;
    public boolean muted;
    public double stepInterval = Double.NaN;
    public int activeInputState = -1;
    public int standbyState = -1;
}
