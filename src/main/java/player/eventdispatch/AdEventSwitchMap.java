/*
 * Holds a lookup table, sized to the number of AdEvent constants, that converts an AdEvent ordinal
 * into the case label AdEventDispatcher.f switches on. The static block fills it once, when the
 * class first initializes. Entries 0 to 8 and 13 to 21 each hold their ordinal plus one. Entries 9
 * to 12 are permuted instead: ordinals 9 and 10 reach labels 12 and 13, and ordinals 11 and 12
 * reach labels 10 and 11.
 */
package player.eventdispatch;

import player.events.AdEvent;

// Maps each AdEvent ordinal to the case label AdEventDispatcher switches on.
public abstract class AdEventSwitchMap {
    /**
     * The reference is final but the contents can be changed, so writing any entry alters dispatch
     * for every AdEventDispatcher. Slots that are never written stay 0, which the dispatcher
     * treats as no match.
     */
    public static final int[] $SwitchMap$player$events$AdEvent = new int[AdEvent.values().length];

    static {
        // Each store is wrapped on its own, so a caught error on one store leaves the others in
        // place. ArrayIndexOutOfBoundsException is not caught, so the fixed indices require
        // AdEvent to have at least 22 constants.
        try {
            $SwitchMap$player$events$AdEvent[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Entry [11] = 10 points to the meta case rather than following the ordinal-plus-one
            // pattern; entries [12], [9] and [10] complete the swap.
            $SwitchMap$player$events$AdEvent[11] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[12] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Entry [9] = 12 sends ordinal 9 to the loaded case, three labels past the
            // ordinal-plus-one value.
            $SwitchMap$player$events$AdEvent[9] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[10] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[13] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[14] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[15] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[16] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[17] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[18] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[19] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AdEvent[20] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Ordinal 21 gives label 22, the highest label the dispatcher handles.
            $SwitchMap$player$events$AdEvent[21] = 22;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
