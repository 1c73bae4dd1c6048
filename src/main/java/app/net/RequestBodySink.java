/*
 * Okio sink that forwards every write to the sink it wraps.
 */
package app.net;

import okio.ForwardingSink;

import okio.Sink;

public final class RequestBodySink extends ForwardingSink {

   public RequestBodySink(Sink sink) {
      super(sink);
   }
}
