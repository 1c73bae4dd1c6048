/*
 * Lifecycle stages a component can pass through, in their usual order.
 */
package app.lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY;
}
