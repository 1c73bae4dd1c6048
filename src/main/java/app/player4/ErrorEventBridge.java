/*
 * Sends player error and warning events to listeners after rebuilding each one as a new public
 * event object. dispatchEvent and both report methods feed into resolveEvent, which rebuilds the
 * event and then calls the inherited dispatch. For an internal error with a sub-code, the
 * exception stored under that sub-code in the shared requests context is taken out and attached as
 * the cause. requests must be set before such an error arrives.
 */
package app.player4;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.WarningEvent;

import android.webkit.WebView;
import app.events.parse.EventParser;
import app.events.parse.ParseContext;

import player.events.PlaybackEvent;
import player.events.PlayerErrorEvent;

public final class ErrorEventBridge extends WebEventBridge {
    public ParseContext requests;

    public ErrorEventBridge(final Handler handler, final Handler looper, final WebView handlerConfig, final String str, final Class cls, final EventParser eventParser, final c0_2[] listeners) {
        super(handler, looper, handlerConfig, str, cls, eventParser, listeners);
    }

    @Override // app.player4.WebEventBridge
    public final void dispatchEvent(Enum eventType, Event event) {
        // The enum must be a PlaybackEvent; any other enum type throws ClassCastException here.
        resolveEvent((PlaybackEvent) eventType, event);
    }

    public final void reportWarning(int code, String message) {
        WarningEvent warningEvent = new WarningEvent(null, message, code);
        resolveEvent(PlaybackEvent.WARNING, warningEvent);
    }

    public final void reportError(int code, String message) {
        ErrorEvent errorEvent = new ErrorEvent(null, message, null, code);
        resolveEvent(PlaybackEvent.ERROR, errorEvent);
    }

    public final void resolveEvent(PlaybackEvent error, Event event) {
        if (event instanceof PlayerErrorEvent) {
            PlayerErrorEvent event2 = (PlayerErrorEvent) event;
            ParseContext context = this.requests;
            Exception exc = null;
            int i = event2.subCode;
            // A sub-code of -1 means no linked exception, so the error is rebuilt with a null
            // cause.
            if (i != -1) {
                // The entry is removed, not just read, so an exception is attached to one error
                // only; a missing entry leaves the cause null.
                exc = (Exception) context.entries.remove(Integer.valueOf(i));
            }

            event = new ErrorEvent(null, event2.getMessage(), exc, event2.getErrorCode());
        } else if (event instanceof WarningEvent) {
            WarningEvent warningEvent = (WarningEvent) event;
            event = new WarningEvent(null, warningEvent.getMessage(), warningEvent.getErrorCode());
        }

        // Events of any other type reach listeners unchanged.
        super.dispatchEvent(error, event);
    }
}
