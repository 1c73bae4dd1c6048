/*
 * Pushes next-up view model changes into the NextUpView, with the integer type choosing the role.
 * Types 0 and 1 combine layer visibility with the enabled flag, type 2 loads the thumbnail, type 3
 * sets the title from HTML, and any other type updates the countdown text.
 */
package com.jwplayer.ui.views;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class NextUpViewObserver implements Observer {
    public final int type;
    public final NextUpView view;

    public NextUpViewObserver(NextUpView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object x) {
        switch (type) {
            default:
                // Advance the countdown
                Integer remainingSeconds = (Integer) x;
                TextView closeTextView = view.countdownTextView;
                String remainingSec = "";
                if (remainingSeconds != null) {
                    remainingSec = remainingSeconds.toString();
                }
                // The branch tests the view model's remainingSeconds field, while x only supplies
                // the number formatted into countdownFormat; a null x is formatted as an empty
                // string.
                if (view.nextUpViewModel.remainingSeconds <= 0) {
                    closeTextView.setText(view.countdownDisabledText);
                } else {
                    closeTextView.setText(String.format(view.countdownFormat, remainingSec));
                }
                return;
            case 3:
                // Html.fromHtml strips markup so the title shows plain text, and a null value
                // gives an empty title.
                view.titleTextView.setText(x == null ? "" : Html.fromHtml((String) x).toString());
                return;
            case 2:
                view.imageLoader.a(view.thumbnailView, (String) x);
                return;
            case 0:
                Boolean show = (Boolean) x;
                NextUpView nextupView = view;
                Boolean isLive = (Boolean) nextupView.nextUpViewModel.isUiLayerVisible().getValue();
                boolean liveNextUpVisible = isLive != null ? isLive : false;
                if (show != null ? show : true) {
                    nextupView.setVisibility(liveNextUpVisible ? View.VISIBLE : View.GONE);
                } else {
                    nextupView.setVisibility(View.GONE);
                }
                return;
            case 1:
                Boolean nextupVisible = (Boolean) x;
                NextUpView nextUpView = view;
                // A null incoming flag counts as false and a null enabled value as true, so the
                // card shows only when both are true.
                boolean nextUpTooltipVisibility = nextupVisible != null ? nextupVisible : false;
                Boolean liveVisibility = (Boolean) nextUpView.nextUpViewModel.isEnabled().getValue();
                boolean liveNextUpTooltipVisibility = liveVisibility != null ? liveVisibility : true;
                nextUpView.setVisibility((liveNextUpTooltipVisibility && nextUpTooltipVisibility) ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
