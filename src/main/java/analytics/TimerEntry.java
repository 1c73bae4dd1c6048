package analytics;

/**
 * One named timer: when it started, how long it ran and an offset added when it is read.
 */
public final class TimerEntry {
    public long start;
    public long value;
    public long offset;

    public TimerEntry(long start) {
        this.start = start;
    }

    public final long get() {
        return value + offset;
    }
}
