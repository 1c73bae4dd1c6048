// JW Player SDK internal under the generated name the tree uses (not served): marks the player controller that
// the provider side talks to.
package com.longtailvideo.jwplayer.provider;

public interface r_2 {
}
