/*
 * Adds nothing to WebEventBridge: every constructor argument passes through unchanged, so the
 * generated script and listener dispatch are exactly the base class's.
 */
package app.player4;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import android.webkit.WebView;
import app.events.parse.EventParser;

public final class ThrottledEventBridge extends WebEventBridge {
    public ThrottledEventBridge(final Handler handler, final Handler looper, final WebView handlerConfig, final String str, final Class cls, final EventParser eventParser, final c0_2[] listeners) {
        super(handler, looper, handlerConfig, str, cls, eventParser, listeners);
    }
}
