/*
 * Observer shared by the fullscreen next-up view and the side-seek view. Mode 0 sets the next-up
 * title and mode 1 sets the next-up text, both from a String. Any other mode reads a Boolean and,
 * on false, hides both the rewind and forward views.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

public final class FullscreenNextUpObserver implements Observer {
    public final int mode;
    public final ConstraintLayout view;

    public FullscreenNextUpObserver(ConstraintLayout view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                ((PlaylistFullscreenNextUpView) this.view).setTitle((String) value);
                break;
            case 1:
                ((PlaylistFullscreenNextUpView) this.view).setNextUpText((String) value);
                break;
            default:
                SideSeekView sideSeek = (SideSeekView) view;
                // The value must not be null, because it is unboxed in the test below.
                Boolean shown = (Boolean) value;
                // The touch listener shows the tapped side before it posts true; false hides both.
                if (!shown) {
                    sideSeek.rewindView.setVisibility(View.GONE);
                    sideSeek.forwardView.setVisibility(View.GONE);
                }
        }
    }
}
