/*
 * Binds many LiveData values to one ControlbarView: the caseIndex chosen at construction decides
 * which branch handles each emitted value, so each instance serves one binding. Branches either
 * write straight to child views or store a flag on the controlbar (a0, b0, c0, d0, e0, f0, W), and
 * two of them call p() right after storing one. The elapsed-time branch reads state left by
 * others: the W flag from index 24, the seekbar maximum from index 23, and the V flag. Any index
 * outside 0 to 25 expects a UiState and maps it through ControlbarStateSwitchMap.
 */
package com.jwplayer.ui.views;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.ui.models.SeekRange;
import com.dortedex.abc.R;

import java.util.List;

public final class ControlbarObserver implements Observer {
    /**
     * Indices 0 to 25 have their own branch; every other value falls to the UiState branch, whose
     * cast fails for any other value type.
     */
    public final int caseIndex;
    public final ControlbarView controlbar;

    public ControlbarObserver(ControlbarView controlbarView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controlbar = controlbarView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Visibility defaults. They are fresh locals on each call, so a change made in one case
        // never reaches another.
        int castingVisibility = View.INVISIBLE;
        int visibility = View.GONE;
        boolean shouldDispatchEvent = true;
        // z is used only by the media-ad branch, z2 is the false fallback for several nullable
        // Booleans, and i3 is the zero fallback for buffer progress.
        boolean z = false;
        boolean z2 = false;
        int i3 = 0;
        switch (this.caseIndex) {
            case 0:
                Boolean show = (Boolean) obj;
                Boolean displayClickToHideControlBar = (Boolean) this.controlbar.t.isUiLayerVisible().getValue();
                // A null layer visibility counts as false, while a null value still counts as show
                // because shouldDispatchEvent is true at this point; the view is VISIBLE only when
                // both are true, otherwise GONE.
                boolean shouldShowClickToHide = displayClickToHideControlBar != null ? displayClickToHideControlBar.booleanValue() : z2;
                if (show != null ? show.booleanValue() : shouldDispatchEvent) {
                    if (shouldShowClickToHide) {
                        visibility = View.VISIBLE;
                    }
                    this.controlbar.setVisibility(visibility);
                    return;
                }
                this.controlbar.setVisibility(View.GONE);
                return;
            case 1:
                this.controlbar.G.setChecked((Boolean) obj);
                return;
            case 2:
                Boolean isControlbarEnabled = (Boolean) obj;
                // A null value counts as false but a null isEnabled counts as true. The same
                // combined result is both dispatched and used for visibility, so with value true
                // and isEnabled null the event carries true and the view becomes VISIBLE.
                Boolean isControlbarEnabled2 = isControlbarEnabled != null ? isControlbarEnabled : false;
                Boolean showDisabled = (Boolean) this.controlbar.t.isEnabled().getValue();
                boolean shouldShowControlbar = showDisabled != null ? showDisabled.booleanValue() : shouldDispatchEvent;
                app.jwplayer.menu.PlayerViewModel playerViewModel = this.controlbar.t;
                if (!shouldShowControlbar || !isControlbarEnabled2.booleanValue()) {
                    shouldDispatchEvent = false;
                }
                playerViewModel.dispatchControlBarVisibilityEvent(shouldDispatchEvent);
                if (shouldShowControlbar && isControlbarEnabled2.booleanValue()) {
                    visibility = View.VISIBLE;
                }
                this.controlbar.setVisibility(visibility);
                return;
            case 3:
                this.controlbar.E.setSecondaryProgress((Integer) obj);
                return;
            case 4:
                this.controlbar.E.setAdCueMarkers((List) obj);
                return;
            case 5:
                this.controlbar.E.setChapterCueMarkers((List) obj);
                return;
            case 6:
                Boolean casting = (Boolean) obj;
                View liveLabelContainer = this.controlbar.w;
                View animatedTimeBar = this.controlbar.E;
                // D is made visible on every emission. Casting hides the time bar, the live label
                // container, P, L and M, but leaving casting restores only the time bar and live
                // label container; P, L and M stay as other branches set them.
                this.controlbar.D.setVisibility(View.VISIBLE);
                if (casting) {
                    animatedTimeBar.setVisibility(View.GONE);
                    liveLabelContainer.setVisibility(View.GONE);
                    this.controlbar.P.setVisibility(View.GONE);
                    this.controlbar.L.setVisibility(View.GONE);
                    this.controlbar.M.setVisibility(View.GONE);
                    return;
                }
                animatedTimeBar.setVisibility(View.VISIBLE);
                liveLabelContainer.setVisibility(View.VISIBLE);
                return;
            case 7:
                this.controlbar.a0 = (Integer) obj;
                return;
            case 8:
                Boolean isMediaAd = (Boolean) obj;
                // A null value leaves e0 false.
                if (isMediaAd != null) {
                    z = isMediaAd.booleanValue();
                }
                this.controlbar.e0 = z;
                return;
            case 9:
                // The bitmap is wrapped with the controlbar's resources so the drawable takes the
                // display's density.
                Drawable drawable = new BitmapDrawable(this.controlbar.getResources(), (Bitmap) obj);
                this.controlbar.Q.setImageDrawable(drawable);
                return;
            case 10:
                Boolean display = (Boolean) obj;
                // L is shown only when the value is true and chapterMenuDisplayed is also set; a
                // false value hides it even if the menu flag is on.
                boolean chapterViewConfig = display.booleanValue() && this.controlbar.t.chapterMenuDisplayed;
                View textView = this.controlbar.L;
                if (chapterViewConfig) {
                    visibility = View.VISIBLE;
                }
                textView.setVisibility(visibility);
                return;
            case 11:
                Boolean switchState = (Boolean) obj;
                View linearLayout = this.controlbar.U;
                // U is shown only while menuDisplayed is set and the value is a non-null true; a
                // null value hides it.
                if (this.controlbar.t.menuDisplayed && switchState != null) {
                    z2 = switchState.booleanValue();
                }
                linearLayout.setVisibility(z2 ? View.VISIBLE : View.GONE);
                return;
            case 12:
                String currentChapterTitle = (String) obj;
                // S falls back to the jwplayer_chapters string when the title is null or empty,
                // whereas T shows an empty string for null and the title as given otherwise.
                this.controlbar.S.setText(currentChapterTitle != null && !currentChapterTitle.isEmpty()
                        ? currentChapterTitle
                        : this.controlbar.getResources().getString(R.string.jwplayer_chapters));
                this.controlbar.T.setText(currentChapterTitle == null ? "" : currentChapterTitle);
                return;
            case 13:
                this.controlbar.L.setActivated((Boolean) obj);
                return;
            case 14:
                ControlbarView.l(this.controlbar, (Boolean) obj);
                return;
            case 15:
                // INVISIBLE rather than GONE keeps D and w taking their space in the layout while
                // casting.
                boolean isCasting = ((Boolean) obj).booleanValue();
                if (!isCasting) {
                    castingVisibility = View.VISIBLE;
                }
                this.controlbar.D.setVisibility(castingVisibility);
                this.controlbar.w.setVisibility(castingVisibility);
                return;
            case 16:
                Boolean leftoverTime = (Boolean) obj;
                if (leftoverTime != null) {
                    z2 = leftoverTime.booleanValue();
                }
                // b0 is stored before p() runs so p() sees the new value; N and O then take
                // opposite states, for example true shows N and hides O.
                this.controlbar.b0 = z2;
                this.controlbar.p();
                this.controlbar.N.setVisibility(z2 ? View.VISIBLE : View.GONE);
                if (!z2) {
                    visibility = View.VISIBLE;
                }
                this.controlbar.O.setVisibility(visibility);
                return;
            case 17:
                View textView4 = this.controlbar.L;
                if (((Boolean) obj).booleanValue()) {
                    visibility = View.VISIBLE;
                }
                textView4.setVisibility(visibility);
                return;
            case 18:
                Boolean isOffset = (Boolean) obj;
                if (isOffset != null) {
                    z2 = isOffset.booleanValue();
                }
                // As in index 16, f0 must be stored before p() so the call works from the new
                // value.
                this.controlbar.f0 = z2;
                this.controlbar.p();
                return;
            case 19:
                Boolean isMenuManaged = (Boolean) obj;
                if (isMenuManaged != null) {
                    z2 = isMenuManaged.booleanValue();
                }
                this.controlbar.c0 = z2;
                return;
            case 20:
                Boolean isMenuManaged2 = (Boolean) obj;
                if (isMenuManaged2 != null) {
                    z2 = isMenuManaged2.booleanValue();
                }
                this.controlbar.d0 = z2;
                return;
            case 21:
                Double speedValue = (Double) obj;
                TextView textView5 = this.controlbar.F;
                if (speedValue != null) {
                    // Any speed other than exactly 1.0 is shown with an x suffix, for example 1.5
                    // gives "1.5x" and 2.0 gives "2.0x"; 1.0 or null hides the label.
                    if (speedValue.doubleValue() != 1.0d) {
                        textView5.setText(String.valueOf(speedValue.doubleValue()).concat("x"));
                        textView5.setVisibility(View.VISIBLE);
                        return;
                    }
                    textView5.setVisibility(View.GONE);
                    return;
                }
                textView5.setVisibility(View.GONE);
                return;
            case 22:
                Double duration = (Double) obj;
                // longValue truncates, so 90.7 becomes 90, and that one value feeds both the text
                // in J and the seekbar's remaining-time field.
                long durationTimeRemaining = duration.longValue();
                this.controlbar.J.setText(app.util.AppUtilsKt.formatSeconds(durationTimeRemaining));
                this.controlbar.E.setDurationTimeRemaining((int) durationTimeRemaining);
                return;
            case 23:
                // The range end is truncated to int for the seekbar maximum, so an end of 120.9
                // sets a max of 120.
                this.controlbar.E.setMax((int) ((SeekRange) obj).getEnd());
                return;
            case 24:
                Boolean shouldRewind = (Boolean) obj;
                // Stored for index 25, which uses it to choose between elapsed and negative offset
                // display.
                this.controlbar.W = shouldRewind.booleanValue();
                return;
            case 25:
                Double currentTime = (Double) obj;
                AccessibilityDisabledTextView elapsedText = this.controlbar.I;
                CueMarkerSeekbar seekbar = this.controlbar.E;
                // The position is rounded, so 12.6 becomes 13. With W set it is shown as a
                // negative offset from the seekbar max: max 100 and position 70 give -30,
                // displayed as "-" plus the formatted 30, and a position equal to the max hides
                // the text.
                int positionMillis = (int) Math.round(currentTime.doubleValue());
                int rewindMillis = this.controlbar.W ? positionMillis - seekbar.getMax() : positionMillis;
                String formattedTime = app.util.AppUtilsKt.formatSeconds(Math.abs(rewindMillis));
                if (!this.controlbar.W || rewindMillis != 0) {
                    if (this.controlbar.W) {
                        formattedTime = "-".concat(formattedTime);
                    }
                    elapsedText.setText(formattedTime);
                    elapsedText.setVisibility(View.VISIBLE);
                } else {
                    elapsedText.setVisibility(View.GONE);
                }
                // The seekbar is moved only while V is true. Secondary progress is backfilled from
                // the buffer position only while it is still 0, with a null buffer value giving 0.
                if (this.controlbar.V) {
                    seekbar.setTimeElapsed(Math.abs(positionMillis));
                    seekbar.setProgress(positionMillis);
                    if (seekbar.getSecondaryProgress() == 0) {
                        Integer buffPosition = (Integer) this.controlbar.t.getBufferProgressPosition().getValue();
                        seekbar.setSecondaryProgress(buffPosition != null ? buffPosition.intValue() : i3);
                        return;
                    }
                    return;
                }
                return;
            default:
                com.jwplayer.pub.api.UiState state = (com.jwplayer.pub.api.UiState) obj;
                View play = this.controlbar.J;
                View pause = this.controlbar.K;
                View rewind = this.controlbar.H;
                View seekbar2 = this.controlbar.E;
                View settings = this.controlbar.G;
                // Ordinals with no entry in STATE_CASES map to 0 and change nothing. Only cases 2
                // and 3 touch J and K, and cases 4 and 5 share one branch.
                switch (ControlbarStateSwitchMap.STATE_CASES[state.ordinal()]) {
                    case 1:
                        seekbar2.setVisibility(View.GONE);
                        rewind.setVisibility(View.GONE);
                        settings.setVisibility(View.VISIBLE);
                        settings.setClickable(false);
                        break;
                    case 2:
                        seekbar2.setVisibility(View.VISIBLE);
                        rewind.setVisibility(View.VISIBLE);
                        pause.setVisibility(View.GONE);
                        play.setVisibility(View.GONE);
                        settings.setVisibility(View.VISIBLE);
                        settings.setClickable(true);
                        break;
                    case 3:
                        seekbar2.setVisibility(View.VISIBLE);
                        rewind.setVisibility(View.VISIBLE);
                        pause.setVisibility(View.VISIBLE);
                        play.setVisibility(View.VISIBLE);
                        settings.setVisibility(View.GONE);
                        settings.setClickable(false);
                        break;
                    case 4:
                    case 5:
                        seekbar2.setVisibility(View.GONE);
                        rewind.setVisibility(View.GONE);
                        settings.setClickable(false);
                        settings.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
