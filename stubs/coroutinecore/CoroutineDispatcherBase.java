// Stand-in for kotlinx.coroutines' CoroutineDispatcher as the merged runnable sees it (the served class keeps these hooks internal): isDispatchNeeded() and dispatch().
package coroutinecore;

public abstract class CoroutineDispatcherBase {
    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public abstract void dispatch(Object context, Runnable block);
}
