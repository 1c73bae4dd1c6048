// Stand-in for kotlinx.coroutines' DispatchException (internal in the served version): a dispatcher threw while asked to dispatch.
package coroutinecore;

public class DispatchFailedException extends RuntimeException {
    public DispatchFailedException(Throwable cause, CoroutineDispatcherBase dispatcher, Object context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
