// Stand-in for the value Crashlytics' t_2.a() is handed under this generated name (not served under it).
package androidx.work.impl.model;

public class k_2 {
}
