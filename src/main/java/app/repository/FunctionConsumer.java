/*
 * Adapts Kotlin function objects to RxJava's Consumer so one class can serve as the subscriber
 * callback for many streams. The type given at construction decides which callback class the
 * stored function is cast to, and whether the value is cast to Throwable first. accept then
 * invokes the function with the emitted value. The pairing of type and function is never checked,
 * so a mismatch shows up only as a ClassCastException when the first value arrives.
 */
package app.repository;

import app.am.AmFeedCallback;
import app.am.StreamingCallback;
import app.player.ArticleNavigationHandler;
import app.callbacks2.ResultHandler;
import app.calrinia.FmFragmentCallback;
import app.calrinia.FmViewModelCallback;
import app.home.MainResultCallback;
import app.impreso.EdicionImpresaCallback;
import app.impreso.ErrorConsumer;
import app.logging.ErrorLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
   public final Function1 function;
   public final int type;

   public FunctionConsumer(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }

   /**
    * Error paths are types 0, 1, 2, 8 and 13 for ErrorLogger and type 26 for ErrorConsumer; there
    * the value must be a Throwable, so these types belong on an onError consumer. For example, new
    * FunctionConsumer(logger, 8).accept(new IOException()) logs the exception, while the same call
    * with a string throws ClassCastException.
    */
   public final void accept(Object value) {
      Function1 function = this.function;
      switch (this.type) {
         case 0:
            ((ErrorLogger) function).invoke((Throwable) value);
            return;
         case 1:
            ((ErrorLogger) function).invoke((Throwable) value);
            return;
         case 2:
            ((ErrorLogger) function).invoke((Throwable) value);
            return;
         // Types 3 and 4 both route to MainResultCallback; types that share a callback class
         // behave identically.
         case 3:
            ((MainResultCallback) function).invoke(value);
            return;
         case 4:
            ((MainResultCallback) function).invoke(value);
            return;
         case 5:
            ((ResultHandler) function).invoke(value);
            return;
         case 6:
            ((ResultHandler) function).invoke(value);
            return;
         case 7:
            ((AmFeedCallback) function).invoke(value);
            return;
         case 8:
            ((ErrorLogger) function).invoke((Throwable) value);
            return;
         case 9:
            ((AmFeedCallback) function).invoke(value);
            return;
         case 10:
            ((StreamingCallback) function).invoke(value);
            return;
         case 11:
            ((ArticleNavigationHandler) function).invoke(value);
            return;
         case 12:
            ((AmFeedCallback) function).invoke(value);
            return;
         case 13:
            ((ErrorLogger) function).invoke((Throwable) value);
            return;
         case 14:
            ((ResultHandler) function).invoke(value);
            return;
         case 15:
            ((FmViewModelCallback) function).invoke(value);
            return;
         case 16:
            ((FmViewModelCallback) function).invoke(value);
            return;
         case 17:
            ((FmViewModelCallback) function).invoke(value);
            return;
         case 18:
            ((StreamingCallback) function).invoke(value);
            return;
         case 19:
            ((ArticleNavigationHandler) function).invoke(value);
            return;
         case 20:
            ((FmFragmentCallback) function).invoke(value);
            return;
         case 21:
            ((FmFragmentCallback) function).invoke(value);
            return;
         case 22:
            ((FmFragmentCallback) function).invoke(value);
            return;
         case 23:
            ((ResultHandler) function).invoke(value);
            return;
         case 24:
            ((ResultHandler) function).invoke(value);
            return;
         case 25:
            ((EdicionImpresaCallback) function).invoke(value);
            return;
         case 26:
            ((ErrorConsumer) function).invoke((Throwable) value);
            return;
         case 27:
            ((EdicionImpresaCallback) function).invoke(value);
            return;
         case 28:
            ((EdicionImpresaCallback) function).invoke(value);
            return;
         // Reached for types 29 and above and for negative types.
         default:
            ((EdicionImpresaCallback) function).invoke(value);
      }
   }
}
