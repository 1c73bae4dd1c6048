// Stand-in for a JW Player SDK internal (not served by any registry): follows the host's Lifecycle and calls
// the observers added for each event (f_2 on resume, e_2 on pause, h_2 on stop, d_2 on destroy).
package com.jwplayer.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleEventMap;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LifecycleEventDispatcher implements LifecycleEventObserver {
    private final Map<LifecycleEvent, Set<Object>> observers = new EnumMap<>(LifecycleEvent.class);

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void addObserver(LifecycleEvent event, Object observer) {
        Set<Object> set = observers.get(event);
        if (set == null) {
            observers.put(event, set = new CopyOnWriteArraySet<>());
        }
        set.add(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int n = LifecycleEventMap.$SwitchMap$androidx$lifecycle$j_2[event.ordinal()];
        if (n < 1 || n > 6) {
            return;
        }
        Set<Object> set = observers.get(LifecycleEvent.values()[n - 1]);
        for (Object observer : set == null ? Set.of() : set) {
            switch (n) {
                case 3:
                    ((f_2) observer).a();
                    break;
                case 4:
                    ((e_2) observer).b();
                    break;
                case 5:
                    ((h_2) observer).c();
                    break;
                case 6:
                    ((d_2) observer).onDestroy();
                    break;
            }
        }
    }
}
