package consumers

/** The Rx error handler under another name: the same class as app.logging.ErrorLogger. */
typealias ErrorLogger = app.logging.ErrorLogger
