/*
 * Slot that can be claimed one time: the first tryAllocate stores EventParser.MARKER in owner and
 * succeeds, and later calls find owner non-null and fail.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReference;

import flowcore.Slot;

public final class OnceLatch extends Slot {
    public final AtomicReference owner = new AtomicReference(null);

    @Override
    public final boolean tryAllocate(LatchedFlow flow) {
        if (this.owner.get() != null) {
            return false;
        }
        this.owner.set(EventParser.MARKER);
        return true;
    }
}
