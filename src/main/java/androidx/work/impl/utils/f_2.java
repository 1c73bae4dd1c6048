package androidx.work.impl.utils;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;

import app.player2.ControlsManager;

/**
 * The control bar's view of the chapters (tag 19, target b a ControlsManager): m() the chapter
 * title visibility, j() the current chapter title and t() the chapter list, each read from the
 * CHAPTERS view model the manager holds. Before that model exists, each gives null.
 */
public final class f_2 {

    public final int a;
    public final Object b;

    public f_2(Object target, int tag) {
        this.a = tag;
        this.b = target;
    }

    private ChaptersViewModel chapters() {
        Object model = ((ControlsManager) b).groups.get(UiGroup.CHAPTERS);
        return model instanceof ChaptersViewModel ? (ChaptersViewModel) model : null;
    }

    public final LiveData m() {
        ChaptersViewModel chapters = chapters();
        return chapters != null ? chapters.isChapterTitleVisible() : null;
    }

    public final LiveData j() {
        ChaptersViewModel chapters = chapters();
        return chapters != null ? chapters.getCurrentChapterTitle() : null;
    }

    public final LiveData t() {
        ChaptersViewModel chapters = chapters();
        return chapters != null ? chapters.getChapterList() : null;
    }
}
