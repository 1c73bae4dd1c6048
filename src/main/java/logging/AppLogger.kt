package logging

import timber.log.Timber

/**
 * The app's logger, on Timber: [Handler] is a tree that takes the formatted message.
 */
object AppLogger {

    abstract class Handler : Timber.Tree() {
        abstract fun log(message: String)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = log(message)
    }

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String) = Timber.i(message)

    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun error(message: String) = Timber.e(message)

    fun e(message: String) = Timber.e(message)

    fun logError(message: String) = Timber.e(message)

    fun warning(message: String) = Timber.w(message)

    fun debug(message: String) = Timber.d(message)

    fun d(message: String?) = Timber.d(message)

    /** Records a caught exception (the same as [logException]). */
    fun report(throwable: Throwable) = Timber.e(throwable)

    fun logException(throwable: Throwable) = Timber.e(throwable)

    val instance get() = this
}
