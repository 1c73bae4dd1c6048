package app.player2;

import androidx.media3.extractor.text.ttml.h_2;

import app.media2.HandlerRegistry;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.a_2;
import com.jwplayer.ui.views.ControlsContainerView;

import java.util.Set;

public final class UiGroupHelper {
    /**
     * Update an individual ui group.
     *
     * @param bd The holder of the selected groups and their views.
     * @param group The ui group to update.
     */
    public static void updateGroup(h_2 bd, UiGroup group) {
        // Groups held in HandlerRegistry.handlers are never touched here.
        if (HandlerRegistry.handlers.contains(group)) return;
        boolean hasCue = ((Set) bd.d).contains(group);
        // The group's view in the controls container (bd.a); bd.b holds the view models that the view binds to.
        a_2 v = (a_2) ((ControlsContainerView) bd.a).views.get(group);
        if (v == null) return;
        // If the group is selected and v.b() is already true, nothing is called.
        if (hasCue && !v.b()) {
            v.a(bd);
        } else if (!hasCue) {
            v.a();
        }
    }
}
