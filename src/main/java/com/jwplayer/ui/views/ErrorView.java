/*
 * Stacks two text views, the message above the code, on the overlay colour, and reads the
 * error-code text resource into w once at construction. a(holder) binds the view to the ERROR view
 * model from the holder's map. It observes four live values (enabled, layer visibility, message
 * and code) through ErrorViewObserver, each with its own mode. a() removes them, clears D and
 * hides the view, and b() reports whether a model is bound.
 */
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel;
import com.jwplayer.ui.a_2;
import com.dortedex.abc.R;

import java.util.HashMap;

/**
 * The error layer: the error message (t) over the error code (u), written with the format w.
 */
public class ErrorView extends LinearLayout implements a_2 {
    public final TextView t;
    public final TextView u;
    public final String w;
    public ErrorViewModel D;
    public LifecycleOwner lifecycleOwner;

    public ErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.jw_controls_overlay, null));
        this.t = new TextView(context);
        this.u = new TextView(context);
        this.t.setTextColor(getResources().getColor(R.color.jw_labels_primary, null));
        this.u.setTextColor(getResources().getColor(R.color.jw_labels_primary, null));
        addView(this.t);
        addView(this.u);
        this.w = getResources().getString(R.string.jwplayer_error_code);
    }

    @Override
    public final void a(h_2 holder) {
        if (this.D != null) {
            // A second bind first unbinds the earlier model, so its observers are gone before the
            // new ones are added.
            a();
        }
        // holder.b must be a HashMap keyed by UiGroup that holds an ErrorViewModel under ERROR,
        // and holder.e must be a LifecycleOwner.
        this.D = (ErrorViewModel) ((HashMap) holder.b).get(UiGroup.ERROR);
        this.lifecycleOwner = (LifecycleOwner) holder.e;
        this.D.isEnabled().observe(this.lifecycleOwner, new ErrorViewObserver(this, 0));
        this.D.isUiLayerVisible().observe(this.lifecycleOwner, new ErrorViewObserver(this, 1));
        this.D.getErrorMessage().observe(this.lifecycleOwner, new ErrorViewObserver(this, 2));
        this.D.getErrorCode().observe(this.lifecycleOwner, new ErrorViewObserver(this, 3));
    }

    @Override
    public final void a() {
        ErrorViewModel model = this.D;
        if (model != null) {
            model.isEnabled().removeObservers(this.lifecycleOwner);
            model.isUiLayerVisible().removeObservers(this.lifecycleOwner);
            model.getErrorMessage().removeObservers(this.lifecycleOwner);
            // removeObservers drops every observer this owner registered on each value, not only
            // those added in a(holder).
            model.getErrorCode().removeObservers(this.lifecycleOwner);
            this.D = null;
        }
        // Hidden even when nothing was bound.
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return this.D != null;
    }
}
