package telemetry;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Reads the configuration's orientation on each sensor change and reports it once per change.
 */
public final class OrientationWatcher extends OrientationEventListener {
    public final OrientationObserver observer;
    public final Context context;

    public OrientationWatcher(OrientationObserver observer, Context context) {
        super(context);
        this.observer = observer;
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation != observer.lastOrientation) {
            observer.lastOrientation = orientation;
            if (observer.listener != null) {
                observer.listener.setOrientation(orientation);
            }
        }
    }
}
