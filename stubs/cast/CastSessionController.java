// Stand-in for a JW Player SDK internal of its Chromecast module under the name the player factory uses (not
// served): built only when the Chromecast module indicator class is on the class path, which this app does not have.
package cast;

public final class CastSessionController {
    public CastSessionController(Object castContext, Object mediaRouter, Object itemCommands, Object handler,
            Object lifecycleDispatcher, Object setupEvents, Object defaultItemCommands, Object webView) {
    }
}
