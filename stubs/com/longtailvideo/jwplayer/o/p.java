// Stand-in for a JW Player SDK internal under its generated name (not served): p.a is a query the cast
// plugin answers (execute() gives the value asked for).
package com.longtailvideo.jwplayer.o;

public interface p {
    interface a {
        Object execute();
    }
}
