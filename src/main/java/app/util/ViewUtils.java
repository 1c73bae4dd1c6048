package app.util;

import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import java.util.List;

/**
 * Shows or hides a group of UI layers together.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible(List<?> targets, boolean visible) {
        if (targets == null) {
            return;
        }
        for (Object target : targets) {
            if (target instanceof IBaseViewModel) {
                ((IBaseViewModel) target).setUiLayerVisibility(visible);
            }
        }
    }
}
