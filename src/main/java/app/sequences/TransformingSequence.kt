/*
 * Holds a sequence together with a transformer function from T to R.
 */
package app.sequences

class TransformingSequence<T, R>(val sequence: Sequence<T>, val transformer: (T) -> R)
