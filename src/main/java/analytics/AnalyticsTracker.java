package analytics;

/**
 * Holds the timers of the playback session; reported is set once first-frame timing was sent.
 */
public final class AnalyticsTracker {
    public final TimerSet timers;
    public boolean reported;

    public AnalyticsTracker(TimerSet timers) {
        this.timers = timers;
    }
}
