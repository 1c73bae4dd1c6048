// Stand-in for the FIDO2 result callback (FIDO is not served): completes the task it was given.
package fido;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCallback {
    public final TaskCompletionSource<Object> completionSource;

    @SuppressWarnings("unchecked")
    public TaskCallback(TaskCompletionSource<?> completionSource) {
        this.completionSource = (TaskCompletionSource<Object>) completionSource;
    }

    public void onResult(Object result) {
        completionSource.setResult(result);
    }

    public void onFailure(Exception e) {
        completionSource.setException(e);
    }
}
