package app.core.types

/**
 * Self-suppression is skipped, so an exception never lists itself as suppressed.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !==  exception) 
      ae.b_2.a.a(this,exception)
}
