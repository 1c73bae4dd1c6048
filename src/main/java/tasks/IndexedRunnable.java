package tasks;

/**
 * Posts one step of a target's work, picked by index.
 */
public final class IndexedRunnable implements Runnable {
    /**
     * Work that runs in steps picked by index.
     */
    public interface Task {
        void run(int index);
    }

    public final Task target;
    public final int index;

    public IndexedRunnable(Task target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        target.run(index);
    }
}
