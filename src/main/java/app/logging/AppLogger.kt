package app.logging

/** The app's logger under another name: the same object as logging.AppLogger. */
typealias AppLogger = logging.AppLogger
