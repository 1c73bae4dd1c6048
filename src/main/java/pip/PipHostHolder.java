package pip;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one owner for a later call, chosen by tag: the controls manager whose UI groups the
 * player view model opens (22), the metadata handler a player message fires on (24), the
 * picture-in-picture handler the controls enter through (25), or a task source whose loaded
 * result passes on unchanged (26).
 */
public final class PipHostHolder implements SuccessContinuation {
    public final int tag;
    public final Object registry;
    public final Object handler;
    public final Object pipHandler;
    public final Object delegate;

    public PipHostHolder(Object owner, int tag) {
        this.tag = tag;
        this.registry = owner;
        this.handler = owner;
        this.pipHandler = owner;
        this.delegate = owner;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(result);
    }
}
