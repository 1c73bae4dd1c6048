// Stand-in for androidx.core's ActivityRecreator (package-private in core 1.16) under the generated name the tree uses: the ActivityThread stop methods, looked up once; null where the platform lacks them.
package androidx.core.app;

import java.lang.reflect.Method;

public final class c_2 {
    public static final Method d = find(true);
    public static final Method e = find(false);

    private static Method find(boolean withReason) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Method m = withReason
                    ? thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
