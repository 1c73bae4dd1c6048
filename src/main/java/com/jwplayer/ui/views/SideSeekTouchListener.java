/*
 * Turns taps on the side seek areas into either position jumps or a controls toggle by comparing
 * each finger-up time with the previous one. A second up within 300 ms on the left or right area
 * shows that side's indicator, passes the position minus or plus 10 to playerController.q, and
 * restarts a one-second hide task. A slower tap toggles the controls.
 */
package com.jwplayer.ui.views;

import android.view.MotionEvent;
import android.view.View;

import com.dortedex.abc.R;

public final class SideSeekTouchListener implements View.OnTouchListener {
    public final SideSeekView sideSeekView;
    public long lastTouchTime = 0;

    public SideSeekTouchListener(final SideSeekView sideSeekView) {
        this.sideSeekView = sideSeekView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            // Every event other than finger-up is consumed, so only finger-up times are compared.
            return true;
        }

        // Double tap detection
        if (motionEvent.getEventTime() - 300 <= lastTouchTime) {
            int id = view.getId();
            if (id == R.id.side_seek_left) {
                sideSeekView.leftView.setVisibility(View.VISIBLE);
                sideSeekView.viewModel.playerController.q(sideSeekView.centerControls.playerModel.position - 10);
                sideSeekView.viewModel.visibility.setValue(true);
            } else if (id == R.id.side_seek_right) {
                sideSeekView.rightView.setVisibility(View.VISIBLE);
                sideSeekView.viewModel.playerController.q(sideSeekView.centerControls.playerModel.position + 10);
                sideSeekView.viewModel.visibility.setValue(true);
            }
            // Restart the delayed hide
            sideSeekView.viewModel.handler.removeCallbacks(sideSeekView.viewModel.hideTask);
            sideSeekView.viewModel.handler.postDelayed(sideSeekView.viewModel.hideTask, 1000L);
        } else {
            // Single tap detected
            sideSeekView.controlsListener.controlsContainer.toggleControlsVisibility();
        }
        // Recorded on every up, so each further tap within 300 ms of the last also counts as a
        // double tap.
        lastTouchTime = motionEvent.getEventTime();
        return true;
    }
}
