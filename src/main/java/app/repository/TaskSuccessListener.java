/*
 * Routes a Play services Task's success result to one of several handlers, chosen by the type
 * fixed at construction and applied by casting the stored target. Types 0 and 3 to 6 go to
 * SubscriptionHandler, 1 to PurchaseRecorder and 2 to ResultHandler. Any other value passes the
 * target as a RemoteConfigManager and the result as a Boolean to RemoteConfigFetchSuccess.b.
 */
package app.repository;

import app.callbacks2.ResultHandler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigFetchSuccess;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class TaskSuccessListener implements OnSuccessListener {
    /**
     * Must match the class the type expects, or onSuccess throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public TaskSuccessListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onSuccess(Object result) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((SubscriptionHandler) target).invoke(result);
                return;

            case 1:
                ((PurchaseRecorder) target).invoke(result);
                return;

            case 2:
                ((ResultHandler) target).invoke(result);
                return;

            case 3:
                ((SubscriptionHandler) target).invoke(result);
                return;

            case 4:
                ((SubscriptionHandler) target).invoke(result);
                return;

            case 5:
                ((SubscriptionHandler) target).invoke(result);
                return;

            case 6:
                ((SubscriptionHandler) target).invoke(result);
                return;

            default:
                RemoteConfigFetchSuccess.b((RemoteConfigManager) target, (Boolean) result);
        }
    }
}
