// Stand-in for the Mobile Ads log task under the generated name the tree uses (not appcompat): kind 14 sends one event with its pairs to the logger.
package androidx.appcompat.view.menu;

import android.util.Pair;

import adinternal.zzdpn;

import java.util.HashMap;
import java.util.Map;

public class g_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public g_2(Object a, Object b, Object c, Object d, int kind, boolean unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!(a instanceof zzdpn)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", String.valueOf(c));
        if (d instanceof Pair[]) {
            for (Pair<?, ?> p : (Pair<?, ?>[]) d) {
                params.put(String.valueOf(p.first), String.valueOf(p.second));
            }
        }
        ((zzdpn) a).zza(params);
    }
}
