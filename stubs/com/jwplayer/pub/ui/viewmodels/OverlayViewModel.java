// Stand-in for the JW Player public API's OverlayViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

/**
 * The title overlay: the playlist item's title, description and poster image.
 */
public interface OverlayViewModel extends IBaseViewModel {
    LiveData getTitle();

    LiveData getDescription();

    LiveData getImageUrl();

    LiveData isTitleVisible();

    LiveData isDescriptionVisible();
}
