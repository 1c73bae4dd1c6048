/*
 * Parses a timestamp string with the pattern in dateFormat, turns it into relative text with the
 * TimeAgo library, removes two Spanish qualifier phrases and collapses runs of whitespace to
 * single spaces.
 */
package com.dortedex.abc.presentation.utils;

import com.github.marlonlom.utilities.timeago.TimeAgo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.Regex;

public final class TimeAgoFormatter {

    public final SimpleDateFormat dateFormat;

    public TimeAgoFormatter() {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    }

    public final String formatTimeAgo(String timestamp) {
        try {
            DateFormat format = dateFormat;
            // The quoted 'Z' in the pattern is matched as a literal letter and is not read as a
            // zone, so the zone is set to GMT before parsing.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = format.parse(timestamp);
            if (date != null) {
                String timeAgo = TimeAgo.using(date.getTime());
                timeAgo = timeAgo.replace("m\u00e1s o menos", "");
                timeAgo = timeAgo.replace("aprox.", "");
                // For example, "hace aprox. 3 horas" becomes "hace  3 horas" and then "hace 3
                // horas"; leading and trailing spaces are not trimmed.
                return new Regex("\\s+").replace(timeAgo, " ");
            } else {
                return "";
            }
        } catch (Throwable thrown) {
            // A parse failure is rethrown as the original checked exception, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a parse failure) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
