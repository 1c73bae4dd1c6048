// Stand-in for the JW Player SDK's public API (not served by any registry): the system-UI delegate of fullscreen, with the
// generated accessor the tree calls on a lifecycle event (it changes nothing here).
package com.jwplayer.pub.api.fullscreen.delegates;

import androidx.lifecycle.Lifecycle;

public class SystemUiDelegate {

    public static void a(SystemUiDelegate delegate, Lifecycle.Event event) {
    }
}
