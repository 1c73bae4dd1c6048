// Stand-in for the Material text-field end icon delegate state (internal, not public in Material 1.12) that b_2, e_2 and h_2 point at: its text watcher d.
package com.google.android.material.textfield;

import android.text.TextWatcher;

public class EndIconWatcherHolder {
    public TextWatcher d;
}
