// Stand-in for the JW Player SDK's ChaptersView (not served): the chapters menu, a list of the chapters, built in code and bound to the CHAPTERS view model.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;

import java.util.HashMap;

import app.jwplayer.menu.ChaptersMenuViewModel;
import ui.ChapterListAdapter;

public class ChaptersView extends ConstraintLayout implements a_2 {
    public ChaptersMenuViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final ChapterListAdapter chaptersAdapter = new ChapterListAdapter();

    public ChaptersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(View.generateViewId());
        // The chapter list here is a bare RecyclerView created in code, unlike the SDK's view,
        // which inflates its layout from a resource.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(chaptersAdapter);
        addView(list);
        setOnClickListener(new ClickActionListener(this, 1));
        setVisibility(View.GONE);
    }

    @Override
    public final void a(h_2 holder) {
        if (viewModel != null) {
            a();
        }
        viewModel = (ChaptersMenuViewModel) ((HashMap) holder.b).get(UiGroup.CHAPTERS);
        lifecycleOwner = (LifecycleOwner) holder.e;
        chaptersAdapter.host = viewModel;
        viewModel.getChapterList().observe(lifecycleOwner, new ChaptersObserver(this, 0));
        viewModel.chapterMenuVisible.observe(lifecycleOwner, new ChaptersObserver(this, 1));
        viewModel.isFullScreen().observe(lifecycleOwner, new ChaptersObserver(this, 2));
    }

    @Override
    public final void a() {
        if (viewModel != null) {
            viewModel.getChapterList().removeObservers(lifecycleOwner);
            viewModel.chapterMenuVisible.removeObservers(lifecycleOwner);
            viewModel.isFullScreen().removeObservers(lifecycleOwner);
            viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return viewModel != null;
    }
}
