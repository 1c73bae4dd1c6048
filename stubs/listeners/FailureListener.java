// Stand-in for a Play services task failure listener (library internal, not served under this name): logs the failure.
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
