// Stand-in for the JW Player SDK's public API (not served by any registry): the views that ad measurement
// treats as friendly obstructions.
package com.jwplayer.pub.api;

public interface FriendlyAdObstructions {
}
