// Stand-in for the JW Player SDK's public API (not served by any registry): keys of the localized error messages.
package com.jwplayer.pub.api.errors;

public enum ExceptionKey {
    badConnection, cantLoadPlayer, cantPlayVideo, liveStreamDown, protectedContent, technicalError
}
