// Stand-in for kotlinx.coroutines' LimitedDispatcher (internal in the served version): its task queue, the dispatcher it runs on and its running-worker count.
package dispatching;

import coroutinecore.CoroutineDispatcherBase;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater<BoundedDispatcher> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "running");

    public final CoroutineDispatcherBase dispatcher;
    public final Object workerLock = new Object();
    public volatile int running;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(CoroutineDispatcherBase dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void add(Runnable task) {
        queue.add(task);
    }

    public Runnable nextTask() {
        Runnable next = queue.poll();
        // On an empty queue this stub decrements and returns null; LimitedDispatcher first
        // rechecks the queue under the lock.
        if (next == null) {
            synchronized (workerLock) {
                runningWorkers.decrementAndGet(this);
            }
        }
        return next;
    }
}
