/*
 * Declares two getters: one for a UiGroup and one returning LiveData.
 */
package com.jwplayer.ui;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;

public interface UiGroupProvider {
    UiGroup getUiGroup();
    LiveData isMenuIconVisible();
}
