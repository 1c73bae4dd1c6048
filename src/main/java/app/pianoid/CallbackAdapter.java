package app.pianoid;

/**
 * Holds one value for a callback: the activity reference for the localized error strings, or
 * the related playlist item for the next-up listeners.
 */
public final class CallbackAdapter {
    public final Object target;
    public final Object activityReference;

    public CallbackAdapter(Object target) {
        this.target = target;
        this.activityReference = target;
    }
}
