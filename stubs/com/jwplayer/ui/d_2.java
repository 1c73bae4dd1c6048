// Stand-in for a JW Player SDK internal under its generated name (not served): a menu view model that names its UI group.
package com.jwplayer.ui;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;

public interface d_2 {
    UiGroup a();

    LiveData isMenuIconVisible();
}
