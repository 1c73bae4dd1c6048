// Stand-in for the JW Player SDK's public API (not served by any registry): the handler that lays the player
// out for fullscreen, with the calls the embedded player makes on it.
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowFullscreenPortraitChanged(boolean allow);

    void onAllowRotationChanged(boolean allow);

    void setUseFullscreenLayoutFlags(boolean use);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);
}
