/*
 * Turns seek bar drags by the user into seek requests on the controls view's callback, and updates
 * the current-progress label to match.
 */
package com.dailymotion.player.android.sdk.cast.controls;

import android.widget.SeekBar;
import android.widget.TextView;

public final class CastSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CastControlsView controlsView;

    public CastSeekBarListener(CastControlsView castControlsView) {
        this.controlsView = castControlsView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user-driven changes (z true) act, so progress set from playback updates is not
        // echoed back as a seek. With no callback, only the label is updated.
        if (z) {
            CastControlsView.Callback callback = this.controlsView.getCallback();
            if (callback != null) {
                callback.onSeekTo(i);
            }
            CastControlsView castControlsView = this.controlsView;
            TextView textView = castControlsView.getCurrentProgressTextView$abc();
            if (textView != null) {
                textView.setText(castControlsView.printableDuration$abc(i));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
