// Stand-in for ComponentActivity's report-fully-drawn executor (internal to androidx.activity) under the generated name the tree uses: b is the pending runnable.
package androidx.activity;

public class i_2 {
    public Runnable b;
}
