package telemetry;

import android.content.Context;

/**
 * Passes orientation changes on to the device state until the host is destroyed.
 */
public final class OrientationObserver implements com.jwplayer.lifecycle.d_2 {
    public int lastOrientation;
    public Context context;
    public DeviceStateListener listener;
    public OrientationWatcher orientationListener;

    @Override
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }
}
