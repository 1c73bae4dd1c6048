package consumers

import io.reactivex.functions.Consumer

/**
 * One Rx Consumer for many callbacks: each value goes to function; index only tells the call sites apart.
 */
class ResultConsumer(val function: Function1<*, *>, val index: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?).invoke(value)
    }
}
