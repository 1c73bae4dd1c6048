package app.cast;

import com.jwplayer.pub.api.events.EventListener;

/**
 * Target of the route callback's kind 1: when the cast route is unselected, the parent's delegate
 * is told to update with the route lost.
 */
public final class CastEventListener implements EventListener {

    /** Whatever owns the cast UI state. */
    public interface Parent {
        Delegate getDelegate();
    }

    /** Refreshes the cast UI state; routeLost is true when the device went away. */
    public interface Delegate {
        void update(boolean routeLost);
    }

    public final Parent parent;

    public CastEventListener(Parent parent) {
        this.parent = parent;
    }
}
