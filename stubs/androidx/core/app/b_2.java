// Stand-in for androidx.core's ActivityRecreator lifecycle check callbacks (package-private in core 1.16) under the generated name the tree uses: a holds the recreating activity's token once posted.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class b_2 implements Application.ActivityLifecycleCallbacks {
    public Object a;
    public Activity activity;

    public b_2() {
    }

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
