/*
 * Translates lifecycle events to small case numbers for switch statements. There is one table for
 * the androidx Lifecycle.Event and one for the local LifecycleEvent enum. Each table is sized to
 * its enum's constant count and maps a constant's ordinal to a number from 1 upward. Both tables
 * are filled once, when the class is initialized.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup tables used by switches over lifecycle events.
public abstract class LifecycleEventMap {
    /**
     * Maps the seven androidx events to 1 through 7. ON_ANY gets 7, and any slot not written stays
     * 0.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$j_2 = new int[Lifecycle.Event.values().length];
    public static final int[] $SwitchMap$lifecycle$LifecycleEvent;

    static {
        // If the runtime enum lacks a constant, NoSuchFieldError is swallowed and that event's
        // slot stays 0, which no case matches.
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$j_2[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // The local enum has no ON_ANY, so this table has only six entries, numbered 1 to 6.
        $SwitchMap$lifecycle$LifecycleEvent = new int[LifecycleEvent.values().length];
        try {
            $SwitchMap$lifecycle$LifecycleEvent[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$lifecycle$LifecycleEvent[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$lifecycle$LifecycleEvent[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$lifecycle$LifecycleEvent[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$lifecycle$LifecycleEvent[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$lifecycle$LifecycleEvent[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
