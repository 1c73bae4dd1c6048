/*
 * Final interceptor step that sends the request over the chain's codec and builds the response. A
 * request body is written only if its method permits one and the Expect: 100-continue branch did
 * not already produce a response builder. A status of 100 leads to a second read that replaces the
 * interim response. Connection close values and 204/205 responses that carry content are handled
 * at the end.
 */
package app.net;

import io.BufferedSink;

import connection.Exchange;
import connection.StreamAllocation;
import app.util.AppUtils;
import text.StringUtils;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.i0_2;
import okhttp3.internal.http.HttpCodec;
import okhttp3.l0_2;
import okhttp3.m0_2;
import okhttp3.n0_2;
import okhttp3.q0_2;

public final class ServerCallInterceptor implements Interceptor {

   @Override
   public final n0_2 a(InterceptorChain chain) throws IOException {
      HttpCodec codec = chain.codec;
      StreamAllocation streamAllocation = chain.streamAllocation;
      Exchange exchange = chain.exchange;
      i0_2 request = chain.request;
      // The send time is taken before anything is written and is stored on the response builder
      // later.
      long sentRequestMillis = System.currentTimeMillis();
      chain.call.getClass();
      codec.c(request);
      String method = request.b;
      l0_2 requestBody = request.d;
      boolean permitsBody = HttpMethod.permitsRequestBody(method);
      m0_2 responseBuilder = null;
      // A request without a body, or with a method that forbids one, skips straight to reading the
      // response.
      if (permitsBody && requestBody != null) {
         // Wait for a 100 Continue response before sending the body.
         if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
            codec.f();
            responseBuilder = codec.e(true);
         }

         // A null builder means no early response arrived, so the full body is written and the
         // sink closed.
         if (responseBuilder == null) {
            long contentLength = requestBody.contentLength();
            BufferedSink sink = AppUtils.toBufferedSink(new RequestBodySink(codec.b(request, contentLength)));
            requestBody.writeTo(sink);
            sink.close();
         } else if (exchange.connection == null) {
            streamAllocation.noNewStreams();
         }
      }

      codec.a();
      if (responseBuilder == null) {
         responseBuilder = codec.e(false);
      }

      responseBuilder.a = request;
      responseBuilder.e = streamAllocation.connection().handshake;
      responseBuilder.k = sentRequestMillis;
      responseBuilder.l = System.currentTimeMillis();
      n0_2 response = responseBuilder.a();
      int code = response.c;
      // Code 100 is only an interim reply, so the response is read again and rebuilt with the same
      // request and timing fields.
      if (code == 100) {
         m0_2 continueBuilder = codec.e(false);
         continueBuilder.a = request;
         continueBuilder.e = streamAllocation.connection().handshake;
         continueBuilder.k = sentRequestMillis;
         continueBuilder.l = System.currentTimeMillis();
         response = continueBuilder.a();
         code = response.c;
      }

      m0_2 builder = response.f();
      builder.g = codec.d(response);
      n0_2 finalResponse = builder.a();
      q0_2 body = finalResponse.g;
      // If either Connection lookup returns close, the allocation stops taking new streams.
      if ("close".equalsIgnoreCase(finalResponse.a.c.c("Connection")) || "close".equalsIgnoreCase(finalResponse.c("Connection"))) {
         streamAllocation.noNewStreams();
      }

      // A 204 or 205 response whose body length is 0 or -1 is returned. A length of 5 throws
      // ProtocolException.
      if ((code == 204 || code == 205) && body.contentLength() > 0L) {
         StringBuilder message = StringUtils.newStringBuilder(code, "HTTP ", " had non-zero Content-Length: ");
         message.append(body.contentLength());
         throw new ProtocolException(message.toString());
      } else {
         return finalResponse;
      }
   }
}
