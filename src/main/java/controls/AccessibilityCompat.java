package controls;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

/**
 * The platform's recommended accessibility timeout for controls, from API 29; before that the
 * given timeout is kept.
 */
public final class AccessibilityCompat {
    private AccessibilityCompat() {
    }

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int timeoutMillis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return accessibilityManager.getRecommendedTimeoutMillis(timeoutMillis,
                    AccessibilityManager.FLAG_CONTENT_CONTROLS | AccessibilityManager.FLAG_CONTENT_ICONS);
        }
        return timeoutMillis;
    }
}
