/*
 * Logs custom events raised by Piano ID page JavaScript.
 */
package app.piano

import logging.AppLogger
import io.piano.android.id.PianoIdJs

class PianoIdEventLogger : PianoIdJs {
    override fun customEvent(eventData: String) {
        AppLogger.log("Custom event: %s", eventData);
    }
}
