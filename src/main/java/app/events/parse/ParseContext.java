/*
 * Pairs an initially empty HashMap of entries with a version that starts at 0.
 */
package app.events.parse;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public final class ParseContext {

    public final HashMap entries = new HashMap();

    public int version;
}
