package util;

import java.util.List;

import com.jwplayer.ui.f_2;

/**
 * Tells every listener in a list whether an inline menu is open.
 */
public final class ListenerUtils {
    private ListenerUtils() {
    }

    public static void notifyListeners(List listeners, boolean menuOpen) {
        for (Object listener : listeners) {
            ((f_2) listener).a(menuOpen);
        }
    }
}
