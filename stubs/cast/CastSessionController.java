// Stand-in for a JW Player SDK internal of its Chromecast module under the name the player factory uses (not
// served, not in the tree): the session side of the module, built with CastPlugin only when cast is available.
package cast;

public final class CastSessionController {
    public CastSessionController(Object castContext, Object mediaRouter, Object itemCommands, Object handler,
            Object lifecycleDispatcher, Object setupEvents, Object defaultItemCommands, Object webView) {
    }
}
