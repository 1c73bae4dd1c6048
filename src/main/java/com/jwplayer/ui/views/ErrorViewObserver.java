package com.jwplayer.ui.views;

import android.view.View;
import androidx.lifecycle.Observer;

public final class ErrorViewObserver implements Observer {
    public final int caseIndex;
    public final ErrorView errorView;

    public ErrorViewObserver(ErrorView errorView2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.errorView = errorView2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int visibility = View.GONE;
        boolean z = true;
        switch (this.caseIndex) {
            case 0:
                // A null value counts as show, and a null layer visibility counts as false. The view is VISIBLE
                // only when both hold.
                Boolean show = (Boolean) obj;
                Boolean displayClickToHideControlBar = (Boolean) this.errorView.D.isUiLayerVisible().getValue();
                boolean shouldShowClickToHide = displayClickToHideControlBar != null ? displayClickToHideControlBar.booleanValue() : false;
                if (show != null) {
                    z = show.booleanValue();
                }
                if (z) {
                    if (shouldShowClickToHide) {
                        visibility = View.VISIBLE;
                    }
                    this.errorView.setVisibility(visibility);
                    return;
                }
                this.errorView.setVisibility(View.GONE);
                return;
            case 1:
                // Here a null value counts as false, while a null isEnabled counts as true. Both must be
                // true for the view to be VISIBLE.
                Boolean show2 = (Boolean) obj;
                boolean showError = show2 != null ? show2.booleanValue() : false;
                Boolean isControlbarEnabled = (Boolean) this.errorView.D.isEnabled().getValue();
                if (isControlbarEnabled != null) {
                    z = isControlbarEnabled.booleanValue();
                }
                if (z && showError) {
                    visibility = View.VISIBLE;
                }
                this.errorView.setVisibility(visibility);
                return;
            case 2:
                this.errorView.t.setText((String) obj);
                return;
            default:
                // w is a format string filled with the value. The same text becomes the content
                // description, so screen readers read what is shown.
                this.errorView.u.setText(String.format(this.errorView.w, (Integer) obj));
                this.errorView.u.setContentDescription(String.format(this.errorView.w, (Integer) obj));
                return;
        }
    }
}
