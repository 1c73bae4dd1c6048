// Stand-in for androidx.core's font request consumer (restricted in core 1.16) under the generated name the tree uses.
package androidx.core.provider;

public interface f_2<T> {
    void accept(T value);
}
