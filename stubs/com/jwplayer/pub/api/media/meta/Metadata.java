// Stand-in for the JW Player SDK's public API (not served by any registry): the metadata of a meta event.
package com.jwplayer.pub.api.media.meta;

public class Metadata {
}
