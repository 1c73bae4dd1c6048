// Stand-in for a JW Player SDK internal (not served by any registry) under its generated name: the observer
// of the host's resume that the lifecycle dispatcher calls.
package com.jwplayer.lifecycle;

public interface f_2 {
    void a();
}
