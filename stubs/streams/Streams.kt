// Stand-ins for okio internals as the shrunk build names them (okio's own classes are internal or sealed): socket and
// stream timeouts, stream sinks and sources, and the buffered wrappers.
package streams

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketTimeoutException
import okio.AsyncTimeout
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.Timeout
import okio.buffer

class SocketTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val e = SocketTimeoutException("timeout")
        if (cause != null) e.initCause(cause)
        return e
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
        }
    }
}

class StreamTimeout : Timeout()

/** Kind 1 writes to an output stream; kind 0 runs the inner sink under the socket timeout. */
class SinkAdapter(val kind: Int, val first: Any, val second: Any) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        if (kind == 1) {
            (second as Timeout).throwIfReached()
            source.writeTo(first as OutputStream, byteCount)
        } else {
            (first as AsyncTimeout).withTimeout { (second as Sink).write(source, byteCount) }
        }
    }

    override fun flush() {
        if (kind == 1) (first as OutputStream).flush() else (first as AsyncTimeout).withTimeout { (second as Sink).flush() }
    }

    override fun timeout(): Timeout = if (kind == 1) second as Timeout else first as Timeout

    override fun close() {
        if (kind == 1) (first as OutputStream).close() else (first as AsyncTimeout).withTimeout { (second as Sink).close() }
    }
}

/** Reads from an input stream, or runs the inner source under the socket timeout. */
class SourceAdapter private constructor(
    private val input: InputStream?,
    private val streamTimeout: Timeout?,
    private val socketTimeout: AsyncTimeout?,
    private val inner: Source?,
) : Source {
    constructor(input: InputStream, timeout: Timeout) : this(input, timeout, null, null)
    constructor(timeout: SocketTimeout, inner: Source) : this(null, null, timeout, inner)

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (inner != null) {
            return socketTimeout!!.withTimeout { inner.read(sink, byteCount) }
        }
        if (byteCount == 0L) return 0L
        streamTimeout!!.throwIfReached()
        val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
        val read = input!!.read(bytes)
        if (read == -1) return -1L
        sink.write(bytes, 0, read)
        return read.toLong()
    }

    override fun timeout(): Timeout = streamTimeout ?: socketTimeout!!

    override fun close() {
        if (inner != null) socketTimeout!!.withTimeout { inner.close() } else input!!.close()
    }
}

class BufferedSinkImpl(sink: Sink) {
    val buffered: BufferedSink = sink.buffer()
}

class BufferedSourceImpl(source: Source) {
    val buffered: BufferedSource = source.buffer()
}
