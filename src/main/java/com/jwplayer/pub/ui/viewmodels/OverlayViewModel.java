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
