// Stand-in for the continuation a compiled suspend call is handed (as the shrunk build names it): told the result.
package async;

public interface ResultCallback {
    void resumeWith(Object result);
}
