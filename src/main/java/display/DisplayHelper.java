/*
 * Gets an activity's default display and its size in pixels; getRealSize does not subtract system
 * decorations such as the navigation bar.
 */
package display;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public final class DisplayHelper {

    private DisplayHelper() {
    }

    public static Display getDisplay(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay();
    }

    public static Point getSize(Display display) {
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }
}
