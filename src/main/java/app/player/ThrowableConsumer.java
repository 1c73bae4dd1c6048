/*
 * Acts as an RxJava error consumer that casts each value to Throwable and drops it. The index
 * fixed at construction picks a switch branch, and every branch does the same thing.
 */
package app.player;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ThrowableConsumer implements Consumer {
    /**
     * Cases 0 to 7 have their own branches, and any other value reaches default, with identical
     * behaviour.
     */
    public final int index;

    public ThrowableConsumer(Function1 handler, int index) {
        this.index = index;
    }

    // Ошибки игнорируются во всех вариантах
    @Override
    public final void accept(Object value) {
        // A value that is not a Throwable makes the cast throw ClassCastException out of accept;
        // otherwise nothing is stored, logged or rethrown.
        switch (this.index) {
            case 0: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 1: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 2: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 3: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 4: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 5: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 6: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 7: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
                return;
            }
            default: {
                Throwable throwable = (Throwable) value;
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}
