package player.util;

/**
 * Ties the controls manager to the binding of the UI groups and the main-thread handler.
 */
public final class UiRegistry implements holder.TaskHolder {
    public Object controlsManager;
    public Object liveBinding;
    public Object mainHandler;

    @Override
    public Object getOwner() {
        return liveBinding;
    }
}
