package app.callbacks2

/** The Rx consumer dispatcher under another name: the same class as consumers.ResultConsumer. */
typealias ResultConsumer = consumers.ResultConsumer
