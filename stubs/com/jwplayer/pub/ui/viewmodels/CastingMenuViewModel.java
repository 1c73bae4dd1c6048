// Stand-in for the JW Player public API's CastingMenuViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.mediarouter.media.MediaRouter;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * The casting menu: the cast devices in reach, and the one being cast to.
 */
public interface CastingMenuViewModel extends IBaseViewModel {
    LiveData getAvailableDevices();

    LiveData getCastingState();

    LiveData getCurrentlyCastingDeviceName();

    LiveData isCastIconVisible();

    void beginCasting(MediaRouter.RouteInfo route);

    void disconnect();
}
