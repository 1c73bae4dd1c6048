/*
 * Builds a JSON table of localized player error messages for the device's current language. The
 * messages come from Android string resources through the Context held by the adapter's weak
 * reference, and build simply delegates here. The result nests as language, then errors, then one
 * message per error key, and an empty object is returned when the Context is gone or a put fails.
 */
package app.json2;

import android.content.Context;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.dortedex.abc.R;

import app.pianoid.CallbackAdapter;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalizedErrorsJson {
    public static JSONObject buildErrorMessages(CallbackAdapter context) {

        try {
            // The Context sits behind a weak reference, so it may already have been collected, and
            // the cast expects activityReference to hold a WeakReference to a Context.
            Context activity = (Context) ((WeakReference) context.activityReference).get();
            if (activity == null) {
                return new JSONObject();
            }

            JSONObject errorMessages = new JSONObject();
            // Only the language code is used, not the country, so English with any region is
            // stored under en.
            String locale = Locale.getDefault().getLanguage();
            JSONObject localization = new JSONObject();
            JSONObject errors = new JSONObject();

            // Each of the six entries uses the enum constant's name as its JSON key.
            ExceptionKey badConnection = ExceptionKey.badConnection;
            String badConnectionName = badConnection.name();
            String badConnectionMessage = activity.getString(R.string.jwplayer_errors_bad_connection);
            // An empty resource string is turned into null, and JSONObject.put with a null value
            // removes the key, so an empty message leaves that error out of the table.
            errors.put(badConnectionName, (badConnectionMessage.isEmpty() ? null : badConnectionMessage));

            ExceptionKey cantLoadPlayer = ExceptionKey.cantLoadPlayer;
            String cantLoadPlayerName = cantLoadPlayer.name();
            String cantLoadPlayerMessage = activity.getString(R.string.jwplayer_errors_cant_load_player);
            errors.put(cantLoadPlayerName, (cantLoadPlayerMessage.isEmpty() ? null : cantLoadPlayerMessage));

            ExceptionKey cantPlayVideo = ExceptionKey.cantPlayVideo;
            String cantPlayVideoName = cantPlayVideo.name();
            String cantPlayVideoMessage = activity.getString(R.string.jwplayer_errors_cant_play_video);
            errors.put(cantPlayVideoName, (cantPlayVideoMessage.isEmpty() ? null : cantPlayVideoMessage));

            ExceptionKey liveStreamDown = ExceptionKey.liveStreamDown;
            String liveStreamDownName = liveStreamDown.name();
            String liveStreamDownMessage = activity.getString(R.string.jwplayer_errors_live_stream_down);
            errors.put(liveStreamDownName, (liveStreamDownMessage.isEmpty() ? null : liveStreamDownMessage));

            ExceptionKey protectedContent = ExceptionKey.protectedContent;
            String protectedContentName = protectedContent.name();
            String protectedContentMessage = activity.getString(R.string.jwplayer_errors_protected_content);
            errors.put(protectedContentName, (protectedContentMessage.isEmpty() ? null : protectedContentMessage));

            ExceptionKey technicalError = ExceptionKey.technicalError;
            String technicalErrorName = technicalError.name();
            String technicalErrorMessage = activity.getString(R.string.jwplayer_errors_technical_error);
            errors.put(technicalErrorName, (technicalErrorMessage.isEmpty() ? null : technicalErrorMessage));

            localization.put("errors", errors);
            errorMessages.put(locale, localization);

            return errorMessages;
        } catch (JSONException e) {
            e.getMessage();
        }

        return new JSONObject();
    }

    public static JSONObject build(CallbackAdapter context) {
        return buildErrorMessages(context);
    }
}
