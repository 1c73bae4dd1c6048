package io.valnetra;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final NoopCloseable instance = new NoopCloseable();

    private NoopCloseable() {
    }

    @Override
    public void close() {
        // Only dereferences the shared instance; fails if it is not set.
        Sink2.instance.getClass();
    }
}
