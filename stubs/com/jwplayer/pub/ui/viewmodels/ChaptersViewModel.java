// Stand-in for the JW Player public API's ChaptersViewModel (not served): the view model interface that the SDK's UI observes, with the members the tree calls.
package com.jwplayer.pub.ui.viewmodels;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;
import com.jwplayer.pub.ui.models.VttCue;

import java.util.List;

/**
 * The chapters menu: the chapter list, the current chapter's title and seeking to a chapter.
 */
public interface ChaptersViewModel extends IBaseViewModel {
    LiveData<List<VttCue>> getChapterList();

    LiveData<String> getCurrentChapterTitle();

    LiveData<Boolean> isChapterTitleVisible();

    LiveData<Boolean> isFullScreen();

    Bitmap getThumbnailForChapter(VttCue chapter);

    boolean isChaptersAvailable();

    void seekToChapter(VttCue chapter);

    void showChapterMenu();

    void hideChapterMenu();
}
