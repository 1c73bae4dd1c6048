package androidx.activity;

/**
 * A task posted for one owner; the tag tells the owner which of its tasks to run (28 the next-up
 * autoplay countdown, 29 the seek controls auto-hide).
 */
public final class h_2 implements Runnable {
    /** An owner of tagged tasks. */
    public interface Owner {
        void runTask(int tag);
    }

    public final Object a;
    public final int b;

    public h_2(Object target, int tag) {
        this.a = target;
        this.b = tag;
    }

    @Override
    public final void run() {
        ((Owner) this.a).runTask(this.b);
    }
}
