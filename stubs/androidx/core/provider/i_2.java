// Stand-in for the JW Player SDK's error triple that R8 moved under this generated name (not androidx.core, not served): error code, error key and a kind.
package androidx.core.provider;

public final class i_2 {
    public final int b;
    public final Object c;
    public final int d;

    public i_2(int code, Object key, int kind) {
        this.b = code;
        this.c = key;
        this.d = kind;
    }
}
