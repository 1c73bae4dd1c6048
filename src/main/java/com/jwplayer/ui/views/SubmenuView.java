package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.HashMap;

/**
 * A settings submenu: its view model's items as radio buttons, one of them checked. It binds to the view
 * model that the UI holder keeps for its group and follows four feeds, in observer mode order: enabled,
 * layer visible, item list, selected item.
 */
public abstract class SubmenuView<M extends IBaseViewModel> extends RadioMenuGroup {
    public M viewModel;
    public LifecycleOwner lifecycleOwner;
    private final UiGroup group;

    protected SubmenuView(Context context, AttributeSet attributeSet, UiGroup group) {
        super(context, attributeSet);
        this.group = group;
    }

    protected abstract LiveData[] feeds(M model);

    protected abstract Observer observer(int mode);

    @Override
    @SuppressWarnings("unchecked")
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            a();
        }
        this.viewModel = (M) ((HashMap) holder.b).get(this.group);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        LiveData[] feeds = feeds(this.viewModel);
        for (int mode = 0; mode < feeds.length; mode++) {
            feeds[mode].observe(this.lifecycleOwner, observer(mode));
        }
    }

    @Override
    public final void a() {
        M model = this.viewModel;
        if (model != null) {
            for (LiveData feed : feeds(model)) {
                feed.removeObservers(this.lifecycleOwner);
            }
            setOnCheckedChangeListener(null);
            this.viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return this.viewModel != null;
    }
}
