/*
 * An AppLogger.Handler whose only override, log, has an empty body.
 */
package app.viewer

import logging.AppLogger

class MessageLogger : AppLogger.Handler() {

    // Discards every message.
    override fun log(message: String) {
    }

}
