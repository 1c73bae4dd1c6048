// Stand-in for a JW Player SDK internal under its generated name (not served): the picture-in-picture controller type that playback/pip/PipHandler implements.
package com.longtailvideo.jwplayer.m;

public interface a_2 {
}
