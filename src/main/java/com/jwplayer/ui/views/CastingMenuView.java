/*
 * Lists the cast devices in reach over the controls' overlay colour and passes a tapped row to
 * CastingItemClickListener. a(holder) binds the view to the CASTING_MENU view model taken from the
 * holder's map and observes three of its live values, using the lifecycle owner from the holder.
 * a() removes those observers, clears the model and hides the view, while b() tells whether a
 * model is bound.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.CastingMenuViewModel;
import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.HashMap;

import ui.CastDeviceAdapter;

/**
 * The casting menu: the cast devices in reach as a list; a tap casts to the device.
 */
public class CastingMenuView extends ConstraintLayout implements a_2 {
    public CastingMenuViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public final CastDeviceAdapter deviceAdapter = new CastDeviceAdapter();
    public final ListView deviceList;

    public CastingMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(getResources().getColor(R.color.jw_controls_overlay, null));
        this.deviceList = new ListView(context);
        this.deviceList.setAdapter(this.deviceAdapter);
        this.deviceList.setOnItemClickListener(new CastingItemClickListener(this));
        // Full width, with height wrapping the rows.
        addView(this.deviceList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public final void a(h_2 holder) {
        if (this.viewModel != null) {
            // A second bind first unbinds the earlier model, so its observers are gone before the
            // new ones are added.
            a();
        }
        // holder.b must be a HashMap keyed by UiGroup that holds a CastingMenuViewModel under
        // CASTING_MENU, and holder.e must be a LifecycleOwner.
        this.viewModel = (CastingMenuViewModel) ((HashMap) holder.b).get(UiGroup.CASTING_MENU);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        // The three observers differ only by their mode argument.
        this.viewModel.isEnabled().observe(this.lifecycleOwner, new CastingMenuObserver(this, 0));
        this.viewModel.isUiLayerVisible().observe(this.lifecycleOwner, new CastingMenuObserver(this, 1));
        this.viewModel.getAvailableDevices().observe(this.lifecycleOwner, new CastingMenuObserver(this, 2));
    }

    @Override
    public final void a() {
        CastingMenuViewModel model = this.viewModel;
        if (model != null) {
            // removeObservers drops every observer this owner registered on the value, not only
            // those added in a(holder).
            model.isEnabled().removeObservers(this.lifecycleOwner);
            model.isUiLayerVisible().removeObservers(this.lifecycleOwner);
            model.getAvailableDevices().removeObservers(this.lifecycleOwner);
            this.viewModel = null;
        }
        // Hidden even when nothing was bound.
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return this.viewModel != null;
    }
}
