/*
 * Adds a suppressed exception but skips self-suppression, which the platform method rejects.
 */
package app.core.types

public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !==  exception) 
      (this as java.lang.Throwable).addSuppressed(exception)
}
