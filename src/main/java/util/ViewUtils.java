package util;

import java.util.List;

import com.jwplayer.ui.f_2;

/**
 * Suppresses the UI layers in a list while a menu that covers them is shown, and lifts the
 * suppression when it hides.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible(List layers, boolean menuVisible) {
        for (Object layer : layers) {
            ((f_2) layer).a(menuVisible);
        }
    }
}
