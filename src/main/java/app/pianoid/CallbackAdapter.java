package app.pianoid;

/**
 * Holds one value for a callback: the weak activity reference the localized error strings are
 * read through, or the related playlist item for the next-up listeners.
 */
public class CallbackAdapter {
    public Object target;
    public Object activityReference;

    public CallbackAdapter() {
    }

    public CallbackAdapter(Object target) {
        this.target = target;
        this.activityReference = target;
    }
}
