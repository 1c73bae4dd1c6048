// JW Player SDK internal under the generated name the tree uses (not served): the base of the bridge that runs
// player scripts in the player page (dispatchSetup = run or queue a script for the given modes).
package com.longtailvideo.jwplayer.f;

import licensing.PlayerMode;

public abstract class g_2 {
    public abstract void dispatchSetup(String script, boolean queueUntilReady, PlayerMode... modes);

    public void evaluate(String script, boolean queueUntilReady, PlayerMode... modes) {
        dispatchSetup(script, queueUntilReady, modes);
    }

    /** evaluate() under the names the view models and trackers call. */
    public void runScript(String script, boolean queueUntilReady, PlayerMode... modes) {
        dispatchSetup(script, queueUntilReady, modes);
    }

    public void evaluateScript(String script, boolean queueUntilReady, PlayerMode... modes) {
        dispatchSetup(script, queueUntilReady, modes);
    }

    public void runJavascript(String script, boolean queueUntilReady, PlayerMode... modes) {
        dispatchSetup(script, queueUntilReady, modes);
    }
}
