// Stand-in for the JW Player public API's base view model interface (not served): the members that the embedded UI calls.
package com.jwplayer.pub.api.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

public interface IBaseViewModel {
    void attach(PlayerConfig playerConfig);

    void detach();

    void release();

    LiveData isUiLayerVisible();

    /** Whether the layer may show at all (the controls' visibility); the views show while both hold. */
    LiveData isEnabled();

    void setUiLayerVisibility(Boolean visible);
}
