// Stand-in for kotlinx.coroutines' DispatchException (internal in the served version): failure is what the dispatcher threw.
package coroutines

class DispatchFailure(val failure: Throwable) : RuntimeException(failure)
