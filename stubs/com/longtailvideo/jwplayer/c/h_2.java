// JW Player SDK internal under the generated name the tree uses (not served): told of each internal player error that EventLogger logs (the exception may be null).
package com.longtailvideo.jwplayer.c;

public interface h_2 {
    void b(Exception e);
}
