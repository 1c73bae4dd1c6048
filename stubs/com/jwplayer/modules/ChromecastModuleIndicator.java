// Stand-in for the JW Player Chromecast module's marker class (not served): an empty class whose presence on the
// class path tells the player that the module's code (app/cast, the casting menu) is there.
package com.jwplayer.modules;

public final class ChromecastModuleIndicator {
}
