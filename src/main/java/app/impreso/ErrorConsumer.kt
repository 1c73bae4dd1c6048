package app.impreso

/**
 * Rx error function of the print edition (FunctionConsumer type 26): swallows the throwable, as
 * app.player.ThrowableConsumer does.
 */
class ErrorConsumer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
