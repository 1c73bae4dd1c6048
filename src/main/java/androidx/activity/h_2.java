package androidx.activity;

import app.jwplayer.menu.AutoHideViewModel;
import app.jwplayer.menu.NextUpOverlayViewModel;

/**
 * A task posted for one owner, chosen by tag: the next-up autoplay countdown, which ticks once a
 * second and plays the first related item when it runs out (28), and the auto-hide task that
 * hides the seek controls (29).
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final int b;

    public h_2(Object target, int tag) {
        this.a = target;
        this.b = tag;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 28: {
                NextUpOverlayViewModel model = (NextUpOverlayViewModel) this.a;
                int countdown = model.autoplayCountdown;
                if (countdown > 0) {
                    model.mainHandler.postDelayed(this, 1000);
                    String format = model.autoplayTextFormat;
                    model.nextUpText.setValue(format != null ? String.format(format, countdown) : null);
                    model.autoplayCountdown = countdown - 1;
                } else {
                    model.isCountdownActive.setValue(Boolean.FALSE);
                    model.sendAutoAdvanceReport(model.autoplayTimer);
                    model.playPlaylistItem(0);
                }
                break;
            }
            case 29:
                ((AutoHideViewModel) this.a).visibility.setValue(Boolean.FALSE);
                break;
            default:
                break;
        }
    }
}
