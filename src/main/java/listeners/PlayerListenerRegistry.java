package listeners;

import java.util.ArrayList;

/**
 * Listeners that are told about player-level changes; view models add themselves on attach and
 * remove themselves on detach.
 */
public class PlayerListenerRegistry {
    public final ArrayList listeners = new ArrayList();
}
