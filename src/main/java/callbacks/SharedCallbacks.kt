package callbacks

/**
 * A callback that does nothing, kept until its owner sets the real one.
 */
class SharedCallbacks(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
