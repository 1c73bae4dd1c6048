// Stand-in for androidx.core's ResourcesCompat under the generated name the tree uses: a_2 is its font callback, c() being told the loaded typeface.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class c_2 {
    public abstract static class a_2 {
        public abstract void c(Typeface typeface);
    }
}
