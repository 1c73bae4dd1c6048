// Stand-in for a JW Player SDK internal under its generated name (not served): the controls auto-hide contract
// that the control view models call and app/player2/ControlsVisibilityManager implements.
package com.jwplayer.ui;

public interface g_2 {
    /** Cancels the pending auto-hide. */
    void a();

    /** Restarts the auto-hide timer. */
    void b();
}
