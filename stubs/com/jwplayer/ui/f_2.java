// Stand-in for a JW Player SDK internal under its generated name (not served): a view model told whether a
// menu suppresses its layer (a(true) while suppressed).
package com.jwplayer.ui;

public interface f_2 {
    void a(boolean suppressed);
}
