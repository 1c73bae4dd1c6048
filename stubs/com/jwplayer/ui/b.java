// Stand-in for a JW Player SDK internal under its generated name (not served): b.a is told when the UI layers
// are hidden (a()) or shown (b()) by app/player2/ControlsVisibilityManager.
package com.jwplayer.ui;

public interface b {
    interface a {
        void a();

        void b();
    }
}
