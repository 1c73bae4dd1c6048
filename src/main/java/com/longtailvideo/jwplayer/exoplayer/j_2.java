package com.longtailvideo.jwplayer.exoplayer;

/**
 * The media provider under the name the view models and metadata scheduler cast to.
 */
public abstract class j_2 extends com.longtailvideo.jwplayer.f.b.j_2 {
}
