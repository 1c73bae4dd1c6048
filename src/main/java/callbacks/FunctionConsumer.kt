package callbacks

/** The Rx consumer dispatcher under another name: the same class as consumers.ResultConsumer. */
typealias FunctionConsumer = consumers.ResultConsumer
