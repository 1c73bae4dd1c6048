package chapters;

import androidx.lifecycle.MutableLiveData;

/**
 * The chapters of the current item, the title of the chapter being played and whether that title
 * shows.
 */
public class ChapterState {
    public final MutableLiveData chapterList = new MutableLiveData();
    public final MutableLiveData currentChapterTitle = new MutableLiveData();
    public final MutableLiveData chapterTitleVisible = new MutableLiveData();
}
