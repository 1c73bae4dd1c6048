// Failure listener of a TaskSource: logs the failure under the source it came from.
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class FailureListener implements OnFailureListener {
    public final Object source;
    public final int kind;

    public FailureListener(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("TaskSource", "task failed (" + kind + ")", e);
    }
}
