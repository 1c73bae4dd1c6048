// Generated name the tree uses for a small holder of the embedded JW player (not part of AppCompat): keeps one
// target (b) and the tag its creator gave it.
package androidx.appcompat.view.menu;

public final class o_2 {
    public Object b;
    public int tag;

    public o_2() {
    }

    public o_2(Object b, int tag) {
        this.b = b;
        this.tag = tag;
    }
}
