// Stand-in for WorkManager's WorkSpec as the older build named it: a is the work id.
package androidx.work.impl.model;

public class j_2 {
    public final String a;

    public j_2(String a) {
        this.a = a;
    }
}
