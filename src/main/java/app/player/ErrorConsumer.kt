package app.player

/** The Rx consumer that swallows errors under another name: the same class as ThrowableConsumer. */
typealias ErrorConsumer = ThrowableConsumer
