/*
 * List preloaded with the event names "time" and "adTime".
 */
package app.player4;

import java.util.ArrayList;

public final class SkippedEventNames extends ArrayList {
    public SkippedEventNames() {
        add("time");
        add("adTime");
    }
}
