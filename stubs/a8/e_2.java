// Stand-in for a Mobile Ads internal under its generated name (not served): a task that sends one named callback
// with its parameters to the overlay state it was made for (kind 22).
package a8;

import java.util.Map;

import overlay.OverlayState;

public final class e_2 implements Runnable {
    private final Object target;
    private final String callback;
    private final Map<String, ?> params;
    private final int kind;

    public e_2(Object target, String callback, Map<String, ?> params, int kind, boolean unused) {
        this.target = target;
        this.callback = callback;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((OverlayState) target).dispatch(callback, params);
        }
    }
}
