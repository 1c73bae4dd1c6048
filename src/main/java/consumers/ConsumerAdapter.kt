package consumers

/** The Rx consumer dispatcher under another name: the same class as ResultConsumer. */
typealias ConsumerAdapter = ResultConsumer
