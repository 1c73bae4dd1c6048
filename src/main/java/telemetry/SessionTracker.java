package telemetry;

/**
 * Sends the player's session events ("se" when the player is ready) to its reporter.
 */
public class SessionTracker {
    public final Reporter reporter;

    public SessionTracker(Reporter reporter) {
        this.reporter = reporter;
    }

    public interface Reporter {
        void track(String event);
    }
}
