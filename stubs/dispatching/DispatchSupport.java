// Stand-in for kotlinx.coroutines' safeDispatch (internal in the served version): a failing dispatch is wrapped in DispatchFailedException.
package dispatching;

import coroutinecore.CoroutineDispatcherBase;
import coroutinecore.DispatchFailedException;

public final class DispatchSupport {
    public static void safeDispatch(CoroutineDispatcherBase dispatcher, Object context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable t) {
            throw new DispatchFailedException(t, dispatcher, context);
        }
    }
}
