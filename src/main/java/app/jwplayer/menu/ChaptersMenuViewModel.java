/*
 * Backs the chapters menu by exposing the chapter list, current title and title visibility held in
 * a shared ChapterState, tracking fullscreen through a listener, and deriving chapterMenuVisible
 * from two inherited flags. The menu counts as visible only when both the controls and the UI
 * layer are visible. updateControls and setUiLayerVisibility each recompute it from the incoming
 * value and the other stored flag before handing off to the base class. The fullscreen listener
 * lives between attach and detach, and release nulls the dispatcher and the thumbnail provider, so
 * detach must come before release.
 */
package app.jwplayer.menu;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.b.e_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.models.VttCue;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;

import java.util.List;

import chapters.ChapterState;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.events.FullscreenEvent2;
import playback.PlaybackController;
import app.thumbnails.ThumbnailProvider;

public final class ChaptersMenuViewModel extends BaseViewModel implements VideoPlayerEvents.OnFullscreenListener, ChaptersViewModel {
    /**
     * Starts false and afterwards holds whatever the last fullscreen event reported.
     */
    public final MutableLiveData fullscreenState;
    public final ChapterState chapterState;
    public final e_2 menuController;
    public final MutableLiveData chapterMenuVisible;

    /**
     * Not final: release sets this and thumbnailProvider to null.
     */
    public FullscreenEventDispatcher fullscreenEvents;
    public ThumbnailProvider thumbnailProvider;

    public ChaptersMenuViewModel(ControlsEventRouter controlsEventRouter, FullscreenEventDispatcher fullscreenEventDispatcher, ChapterState chapterStateObject, ThumbnailProvider timelineThumbnailProvider, PlaybackController menuEventsController) {
        super(controlsEventRouter);

        fullscreenState = new MutableLiveData(false);
        chapterMenuVisible = new MutableLiveData(false);
        fullscreenEvents = fullscreenEventDispatcher;
        chapterState = chapterStateObject;
        thumbnailProvider = timelineThumbnailProvider;
        menuController = menuEventsController;
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);

        fullscreenEvents.addListener(FullscreenEvent2.FULLSCREEN, this);
    }

    @Override
    public final LiveData<List<VttCue>> getChapterList() {
        return chapterState.chapterList;
    }

    @Override
    public final LiveData<String> getCurrentChapterTitle() {
        return chapterState.currentChapterTitle;
    }

    @Override
    public final Bitmap getThumbnailForChapter(VttCue chapter) {
        // The thumbnail is looked up by the chapter's start time, so chapters with the same start
        // share an image; this must not run after release, which nulls thumbnailProvider.
        return thumbnailProvider.getThumbnail(chapter.getStartTime());
    }

    @Override
    public final void updateControls(Boolean isControlsVisible) {
        // A null UI-layer value counts as hidden here, while setUiLayerVisibility counts a null
        // controls value as shown; e.g. updateControls(true) with the layer never set yields a
        // hidden menu.
        boolean isUiLayerVisibleValue;
        Boolean isUiLayerVisible = (Boolean) this.uiLayerVisible.getValue();
        if (isUiLayerVisible == null) {
            isUiLayerVisibleValue = false;
        } else {
            isUiLayerVisibleValue = isUiLayerVisible;
        }

        // The argument is unboxed here, so it must not be null; hidden controls always hide the
        // menu regardless of the layer.
        if (!isControlsVisible) {
            chapterMenuVisible.setValue(false);
        } else {
            chapterMenuVisible.setValue(isUiLayerVisibleValue);
        }

        // The base class receives the original argument only after chapterMenuVisible has been
        // updated.
        super.updateControls(isControlsVisible);
    }

    @Override
    public final void hideChapterMenu() {
        // Goes through this class's own setUiLayerVisibility override, so chapterMenuVisible turns
        // false along with the layer before the controller call.
        setUiLayerVisibility(false);
        menuController.a();
    }

    @Override
    public final void detach() {
        super.detach();

        fullscreenEvents.removeListener(FullscreenEvent2.FULLSCREEN, this);
    }

    @Override
    public final LiveData<Boolean> isChapterTitleVisible() {
        return chapterState.chapterTitleVisible;
    }

    @Override
    public final boolean isChaptersAvailable() {
        // True only for a non-null, non-empty list; an empty list reports no chapters, just as
        // null does.
        return chapterState.chapterList.getValue() != null && !((List) chapterState.chapterList.getValue()).isEmpty();
    }

    @Override
    public final LiveData<Boolean> isFullScreen() {
        return fullscreenState;
    }

    @Override
    public final void release() {
        super.release();

        fullscreenEvents = null;
        thumbnailProvider = null;
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        fullscreenState.setValue(fullscreenEvent.getFullscreen());
    }

    @Override
    public final void seekToChapter(VttCue chapter) {
        // Seeks by the chapter's start time through the injected controller.
        menuController.q(chapter.getStartTime());
    }

    @Override
    public final void setUiLayerVisibility(Boolean isVisible) {
        // A null argument counts as hidden for the menu, but the original, possibly null, value is
        // still what the base class receives.
        boolean isVisibleBoolean = isVisible != null ? isVisible : false;
        Boolean isControlsVisible = (Boolean) controlsVisible.getValue();
        // Unlike updateControls, an unset controls value counts as visible, so
        // setUiLayerVisibility(true) before any controls update shows the menu.
        boolean isControlsVisibleBoolean = isControlsVisible == null || isControlsVisible;

        if (!isControlsVisibleBoolean) {
            chapterMenuVisible.setValue(false);
        } else {
            chapterMenuVisible.setValue(isVisibleBoolean);
        }

        super.setUiLayerVisibility(isVisible);
    }

    @Override
    public final void showChapterMenu() {
        // Uses the override above, so the menu flag follows the layer whenever controls are
        // visible.
        setUiLayerVisibility(true);
        menuController.b();
    }
}
