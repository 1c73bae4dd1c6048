// Stand-in for androidx.core's ActivityRecreator (package-private in core 1.16) under the generated name the tree uses: the main handler g and the ActivityThread fields and methods it reaches by reflection, each null where the platform lacks it.
package androidx.core.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Class<?> a = threadClass();
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = stopMethod(true);
    public static final Method e = stopMethod(false);
    public static final Method f = relaunchMethod();

    private static Class<?> threadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method stopMethod(boolean withReason) {
        if (a == null) {
            return null;
        }
        try {
            Method m = withReason
                    ? a.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : a.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * This stub looks up requestRelaunchActivity on every API level, whereas androidx.core's
     * ActivityRecreator looks it up only on API 26 and 27 and leaves it null on all other levels.
     */
    private static Method relaunchMethod() {
        if (a == null) {
            return null;
        }
        try {
            Method m = a.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                    java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
