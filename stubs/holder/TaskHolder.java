// Stand-in for the holder of a posted task (library internal, not served under this name): owner is what the task works on; the delayed form also keeps its scheduled future and runnable.
package holder;

import java.util.concurrent.ScheduledFuture;

public interface TaskHolder {
    Object getOwner();

    default ScheduledFuture<?> getScheduledFuture() {
        return null;
    }

    default Runnable getRunnable() {
        return null;
    }

    default void markDone() {
    }
}
