/*
 * A card view for the next playlist item: it inflates its layout in the constructor, then exposes
 * setters for title and countdown text. The countdown is a ValueAnimator that fills the progress
 * indicator through NextUpAnimatorListener; starting a new one cancels any previous animator, and
 * cancelling hides the countdown text and resets the progress to 0.
 */
package com.jwplayer.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dortedex.abc.R;

public class NextUpCardView extends ConstraintLayout {
    public TextView countdownText;
    public CircularProgressIndicator progressIndicator;
    public ValueAnimator nextUpAnimator;
    public TextView titleText;

    public NextUpCardView(Context context, AttributeSet attributeSet, int i) {
        // The style argument i is not used; 0 is always passed as the default style attribute.
        super(context, attributeSet, 0);
        inflateViews();
    }

    public void inflateViews() {
        inflate(getContext(), R.layout.components_playlist_next_up_card_view, this);
        this.countdownText = (TextView) findViewById(R.id.playlist_nextup_card_countdown_txt);
        this.titleText = (TextView) findViewById(R.id.playlist_nextup_card_title_txt);
        this.progressIndicator = (CircularProgressIndicator) findViewById(R.id.playlist_nextup_card_progress);
    }

    /**
     * A previous animator is cancelled and reset before the new one replaces it, so only one
     * countdown drives the indicator.
     */
    public final void startNextUpCountdown(int i, int i2) {
        ValueAnimator valueAnimator = this.nextUpAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            setNextUpVisibility(8);
            this.progressIndicator.setProgress(0);
        }
        // The start value uses integer division: i 10 and i2 4 give 100 - 40 = 60, animating from
        // 60 to 100 over 4000 milliseconds.
        this.nextUpAnimator = ValueAnimator.ofInt(100 - i2 * 100 / i, 100);
        this.nextUpAnimator.setDuration(i2 * 1000);
        this.nextUpAnimator.start();
        // The listener is attached after start(), which is still before any frame is delivered on
        // the same thread, so no update is lost.
        this.nextUpAnimator.addUpdateListener(new NextUpAnimatorListener(this));
        setNextUpVisibility(0);
    }

    public final void cancelNextUpCountdown() {
        ValueAnimator valueAnimator = this.nextUpAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            setNextUpVisibility(8);
            this.progressIndicator.setProgress(0);
        }
    }

    public void setNextUpText(String str) {
        this.countdownText.setText(str);
    }

    /**
     * Only the countdown text changes visibility; the title and progress indicator keep their
     * state.
     */
    public void setNextUpVisibility(int i) {
        this.countdownText.setVisibility(i);
    }

    public void setTitle(String str) {
        TextView textView = this.titleText;
        // A null title is shown as an empty string.
        if (str == null) {
            str = "";
        }
        textView.setText(str);
    }
}
