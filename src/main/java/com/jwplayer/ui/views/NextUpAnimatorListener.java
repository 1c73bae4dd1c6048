/*
 * Copies each animated integer from a ValueAnimator into the next-up card's circular progress
 * indicator, so the indicator follows the countdown animation frame by frame.
 */
package com.jwplayer.ui.views;

import android.animation.ValueAnimator;

public final class NextUpAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final NextUpCardView nextUpCard;

    public NextUpAnimatorListener(NextUpCardView nextUpCardView) {
        this.nextUpCard = nextUpCardView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.nextUpCard.progressIndicator.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
