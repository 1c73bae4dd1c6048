// Stand-in for the JW Player SDK's LogoView (not served): the publisher's logo (t) over the player, built in code and bound to the LOGO_VIEW view model (u); D loads its image.
package com.jwplayer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.extractor.text.ttml.h_2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;

import java.util.HashMap;

import app.jwplayer.menu.LogoOverlay;
import app.media2.ImageLoaderImpl;

/**
 * Builds a hidden view holding a single logo ImageView. a() binds three observers from the
 * LOGO_VIEW model, after unbinding any earlier model. a() with no argument removes them, clears u
 * and viewModel together, and hides the view.
 */
public class LogoView extends ConstraintLayout implements a_2 {
    public final ImageView t;
    public LogoOverlay u;
    public LogoOverlay viewModel;
    public final ImageLoaderImpl D = new ImageLoaderImpl();
    public LifecycleOwner lifecycleOwner;

    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        t = new ImageView(context);
        t.setId(View.generateViewId());
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        t.setOnClickListener(new ClickActionListener(this, 3));
        setVisibility(View.GONE);
    }

    @Override
    public final void a(h_2 holder) {
        if (u != null) {
            a();
        }
        u = viewModel = (LogoOverlay) ((HashMap) holder.b).get(UiGroup.LOGO_VIEW);
        lifecycleOwner = (LifecycleOwner) holder.e;
        u.isEnabled().observe(lifecycleOwner, new LogoViewObserver(this, 0));
        u.isUiLayerVisible().observe(lifecycleOwner, new LogoViewObserver(this, 1));
        u.logoVisible.observe(lifecycleOwner, new LogoViewObserver(this, 2));
    }

    @Override
    public final void a() {
        if (u != null) {
            u.isEnabled().removeObservers(lifecycleOwner);
            u.isUiLayerVisible().removeObservers(lifecycleOwner);
            u.logoVisible.removeObservers(lifecycleOwner);
            u = viewModel = null;
        }
        setVisibility(View.GONE);
    }

    @Override
    public final boolean b() {
        return u != null;
    }
}
