// Stand-in for a JW Player SDK internal under the name the player factory uses (not served): the reporter the
// player's session plugin hands its session events to, and the player host its internal player errors; JW's analytics service is not in the tree, so nothing is
// sent.
package core;

import telemetry.SessionTracker;

public final class ErrorReporter implements SessionTracker.Reporter, com.longtailvideo.jwplayer.c.h_2 {
    public final Object options;

    public ErrorReporter(Object options) {
        this.options = options;
    }

    @Override
    public void track(String event) {
    }

    @Override
    public void b(Exception e) {
    }
}
