// Stand-in for a JW Player SDK internal (not served by any registry) under its generated name: the observer
// of the host's stop that the lifecycle dispatcher calls.
package com.jwplayer.lifecycle;

public interface h_2 {
    void c();
}
