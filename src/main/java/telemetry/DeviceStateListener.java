package telemetry;

import android.graphics.Point;

/**
 * The device state the player reports with its analytics: screen size, network type (0 other,
 * 1 none, 2 Wi-Fi, 3 mobile) and orientation.
 */
public final class DeviceStateListener {
    public int screenWidth;
    public int screenHeight;
    public int networkType;
    public int orientation = -1;

    public void setScreenSize(Point size) {
        screenWidth = size.x;
        screenHeight = size.y;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
