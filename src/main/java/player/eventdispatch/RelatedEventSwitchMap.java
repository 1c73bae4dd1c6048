/*
 * Builds the table that RelatedEventDispatcher uses to convert a RelatedEvent ordinal into a case
 * label, where each ordinal from 0 to 2 maps to itself plus one.
 */
package player.eventdispatch;

import player.events.RelatedEvent;

// Maps each RelatedEvent ordinal to the case label RelatedEventDispatcher switches on.
public abstract class RelatedEventSwitchMap {
    /**
     * The fixed stores need at least three constants. Any further ordinals stay 0, and the
     * dispatcher ignores them.
     */
    public static final int[] $SwitchMap$player$events$RelatedEvent = new int[RelatedEvent.values().length];

    static {
        try {
            $SwitchMap$player$events$RelatedEvent[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$RelatedEvent[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$RelatedEvent[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
