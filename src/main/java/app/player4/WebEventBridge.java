/*
 * Connects player events raised in a WebView's JavaScript to Java listeners. The constructor reads
 * the event enum to get one name per ordinal, then posts a task carrying this bridge and the
 * WebView on the second handler. a() builds the script that calls scriptName.onEvent(index, json)
 * for each event. onEvent posts work to the first handler, and dispatchEvent passes an enum value
 * and an event to every listener. The parser receives the player once initialization completes.
 */
package app.player4;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.c0_2;

import android.webkit.WebView;
import app.events.parse.EventParser;
import app.text.KeyValueFormatter;

import com.google.firebase.firestore.remote.DispatchRunnable;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public class WebEventBridge implements JWPlayer.PlayerInitializationListener, com.longtailvideo.jwplayer.f.a.d.f_2 {

    public static final SkippedEventNames SKIPPED_EVENTS = new SkippedEventNames();

    public final Handler handler;
    public final String scriptName;
    public final c0_2[] listeners;
    public final EventParser playerHolder;
    public final Enum[] enumValues;
    public final String[] eventNames;

    public WebEventBridge(final Handler handler, final Handler looper, final WebView handlerConfig, final String str, final Class cls, final EventParser eventParser, final c0_2[] listeners) {
        this.handler = handler;
        this.scriptName = str;
        // cls must be an enum class whose constants can be cast to s_2; otherwise getEnumConstants
        // returns null or the cast below fails.
        this.enumValues = (Enum[]) cls.getEnumConstants();
        Enum[] enumArr = (Enum[]) cls.getEnumConstants();
        String[] names = new String[enumArr.length];
        for (Enum eventType : enumArr) {
            // Indexing by ordinal keeps eventNames[i] and enumValues[i] on the same constant.
            names[eventType.ordinal()] = ((s_2) eventType).a();
        }
        this.eventNames = names;
        this.playerHolder = eventParser;
        this.listeners = listeners;
        // Posted rather than run inline, so the task runs on the looper handler's thread after the
        // constructor returns.
        looper.post(new DispatchRunnable(28, this, handlerConfig));
    }

    // Builds the JavaScript that forwards each player event (except "time") to onEvent.
    @Override
    public String a() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (true) {
            String[] names = this.eventNames;
            if (i >= names.length) {
                return sb.toString();
            }
            String str = names[i];
            if (!str.equals("time")) {
                // JSON.stringify cannot turn a DOM document into text, so the xml field is
                // serialized to a string first; if that fails, the field holds the error message
                // instead.
                if (str.equals("adLoadedXML")) {
                    KeyValueFormatter.appendAll(sb, "playerInstance.on('", str, "', function(params) { ", this.scriptName);
                    sb.append(".onEvent(");
                    // Skipped names still use up their index, so the numbers sent stay equal to
                    // enum ordinals.
                    sb.append(i);
                    sb.append(", function(p){  try {  p.xml = new XMLSerializer().serializeToString(p.xml.documentElement)} catch (error) {p.xml = 'Error serializing XML: ' + error.message;}; return JSON.stringify(p);}(params)); });");
                } else {
                    KeyValueFormatter.appendAll(sb, "playerInstance.on('", str, "', function(params) { ", this.scriptName);
                    sb.append(".onEvent(");
                    sb.append(i);
                    sb.append(", JSON.stringify(params)); });");
                }
            }
            i++;
        }
    }

    public void dispatchEvent(Enum eventType, Event event) {
        // Listeners are called in array order; an empty array dispatches nothing.
        for (androidx.appcompat.app.c0_2 listener : this.listeners) {
            listener.c(eventType, event);
        }
    }

    @JavascriptInterface
    public void onEvent(final int i, final String str) {
        // WebView calls JavascriptInterface methods on a background thread, so the index and JSON
        // are handed to the handler's thread.
        this.handler.post(new androidx.media3.common.util.m_2(this, i, str, 6));
    }

    @Override // com.jwplayer.pub.api.JWPlayer.PlayerInitializationListener
    public final void onPlayerInitialized(final JWPlayer jWPlayer) {
        // Stores the initialized player on the event parser.
        this.playerHolder.player = jWPlayer;
    }
}
