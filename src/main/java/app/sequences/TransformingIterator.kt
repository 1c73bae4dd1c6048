/*
 * Lazily applies the sequence's transformer to each source element as next is called.
 */
package app.sequences

class TransformingIterator<T, R>(val sequence: TransformingSequence<T, R>) : Iterator<R> {

    val iterator = sequence.sequence.iterator()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): R {
        return sequence.transformer(iterator.next())
    }
}
