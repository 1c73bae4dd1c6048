package host

/** Holds the object that a dispatched action works on. */
class PipHostHolder(@JvmField val delegate: Any?)
