// Stand-in for a Material text-field end icon listener (internal, not in Material 1.12) under the generated name the tree uses: a is the delegate whose watcher d it detaches.
package com.google.android.material.textfield;

public class e_2 {
    public final EndIconWatcherHolder a;

    public e_2(EndIconWatcherHolder a) {
        this.a = a;
    }
}
