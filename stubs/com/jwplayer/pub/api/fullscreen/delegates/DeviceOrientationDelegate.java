// Stand-in for the JW Player SDK's public API (not served by any registry): the device-orientation delegate of fullscreen, with the
// generated accessor the tree calls on a lifecycle event (it changes nothing here).
package com.jwplayer.pub.api.fullscreen.delegates;

import androidx.lifecycle.Lifecycle;

public class DeviceOrientationDelegate {

    public static void a(DeviceOrientationDelegate delegate, Lifecycle.Event event) {
    }
}
