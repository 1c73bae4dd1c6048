package tasks;

import android.graphics.Rect;
import android.view.View;

import app.playback.ViewabilityReporter;

/**
 * Player task picked by index. 3: the viewability check of a ViewabilityReporter, which reports a
 * change of whether at least half of the player view is on screen and runs again 500 ms later.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 3) {
            ViewabilityReporter reporter = (ViewabilityReporter) target;
            View view = reporter.playerView;
            Rect rect = new Rect();
            long area = (long) view.getWidth() * view.getHeight();
            boolean viewable = view.isShown() && area > 0 && view.getGlobalVisibleRect(rect)
                    && (long) rect.width() * rect.height() * 2 >= area;
            if (reporter.viewable == null || reporter.viewable != viewable) {
                reporter.viewable = viewable;
                reporter.notifyViewability(viewable);
            }
            reporter.handler.postDelayed(new IndexedRunnable(reporter, 3), 500);
        }
    }
}
