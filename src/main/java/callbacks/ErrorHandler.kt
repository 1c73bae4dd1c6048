package callbacks

/** The Rx error handler under another name: the same class as app.logging.ErrorLogger. */
typealias ErrorHandler = app.logging.ErrorLogger
