/*
 * Binds LiveData values to a LogoView, with the caseIndex given at construction picking the
 * branch. Indices 0 and 1 set the whole view's visibility from the emitted Boolean combined with
 * either the UI layer visibility or the enabled state read from the u field. Any other index
 * places and shows or hides the logo image using the LogoConfig held on u, rebuilding its
 * constraints each time it is enabled.
 */
package com.jwplayer.ui.views;

import android.view.View;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.configuration.LogoConfig;

public final class LogoViewObserver implements Observer {
    public final int caseIndex;
    public final LogoView logoView;

    public LogoViewObserver(LogoView logoView2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.logoView = logoView2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int visibility = View.GONE;
        boolean z = true;
        switch (this.caseIndex) {
            // A null value counts as show, but a null layer visibility counts as false, so the
            // view is VISIBLE only when the UI layer is known to be visible.
            case 0:
                Boolean show = (Boolean) obj;
                Boolean displayClickToHideControlBar = (Boolean) this.logoView.u.isUiLayerVisible().getValue();
                boolean isControlBarVisible = displayClickToHideControlBar != null ? displayClickToHideControlBar.booleanValue() : false;
                if (show != null ? show.booleanValue() : true) {
                    if (isControlBarVisible) {
                        visibility = View.VISIBLE;
                    }
                    this.logoView.setVisibility(visibility);
                    return;
                }
                this.logoView.setVisibility(View.GONE);
                return;
            case 1:
                Boolean show2 = (Boolean) obj;
                // Here the defaults reverse: a null value counts as false while a null isEnabled
                // counts as true, and both must be true for VISIBLE.
                boolean showLogo = show2 != null ? show2.booleanValue() : false;
                Boolean isControlbarEnabled = (Boolean) this.logoView.u.isEnabled().getValue();
                if (isControlbarEnabled != null) {
                    z = isControlbarEnabled.booleanValue();
                }
                if (z && showLogo) {
                    visibility = View.VISIBLE;
                }
                this.logoView.setVisibility(visibility);
                return;
            default:
                Boolean enable = (Boolean) obj;
                ImageView logo = this.logoView.t;
                LogoConfig logoConfig = this.logoView.u.logoConfig;
                if (enable.booleanValue()) {
                    this.logoView.D.a(logo, logoConfig.getImageFile());
                    // The configured margin is in dp and is turned into pixels, so a margin of 8
                    // on a density of 2.0 gives 16 pixels on each side.
                    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, logoConfig.getMargin().intValue(), this.logoView.getContext().getResources().getDisplayMetrics());
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) logo.getLayoutParams();
                    layoutParams.setMargins(margin, margin, margin, margin);
                    // All four parent anchors are cleared to -1 first so that anchors from an
                    // earlier position do not survive into the cloned ConstraintSet.
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = -1;
                    layoutParams.rightToRight = -1;
                    layoutParams.leftToLeft = -1;
                    logo.setLayoutParams(layoutParams);
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(this.logoView);
                    String position = logoConfig.getPosition();
                    // 65535 marks no match, so an unknown position string falls through to the
                    // final top-right branch.
                    char c = 65535;
                    switch (position) {
                        case "bottomLeft":
                            c = 0;
                            break;
                        case "topLeft":
                            c = 1;
                            break;
                        case "bottomRight":
                            c = 2;
                            break;
                        default:
                            break;
                    }
                    // ConstraintSet sides are 1 left, 2 right, 3 top and 4 bottom: bottomLeft
                    // anchors left and bottom, topLeft top and left, bottomRight bottom and right,
                    // and any other string top and right.
                    if (c == 0) {
                        constraintSet.connect(logo.getId(), 1, ConstraintSet.PARENT_ID, 1);
                        constraintSet.connect(logo.getId(), 4, ConstraintSet.PARENT_ID, 4);
                    } else if (c != 1) {
                        if (c != 2) {
                            constraintSet.connect(logo.getId(), 3, ConstraintSet.PARENT_ID, 3);
                            constraintSet.connect(logo.getId(), 2, ConstraintSet.PARENT_ID, 2);
                        } else {
                            constraintSet.connect(logo.getId(), 4, ConstraintSet.PARENT_ID, 4);
                            constraintSet.connect(logo.getId(), 2, ConstraintSet.PARENT_ID, 2);
                        }
                    } else {
                        constraintSet.connect(logo.getId(), 3, ConstraintSet.PARENT_ID, 3);
                        constraintSet.connect(logo.getId(), 1, ConstraintSet.PARENT_ID, 1);
                    }
                    constraintSet.applyTo(this.logoView);
                }
                // Visibility is set on every emission, but the layout is rebuilt only when
                // enabling; disabling just hides the logo and leaves its constraints as they were.
                logo.setVisibility(enable.booleanValue() ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
