// Stand-in for emoji2's FontRequestEmojiCompatConfig metadata loader (internal) under the generated name the tree uses: context a, lock d, callback h; c() fetches the font, b() lets go of it.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class v_2 {
    public abstract static class Callback {
        public abstract void a(Throwable throwable);

        public abstract void b(MetadataRepo repo);
    }

    public final Context a;
    public final Object d = new Object();
    public Callback h;
    private final FontsContractCompat.FontInfo fontInfo;

    public v_2(Context context, FontsContractCompat.FontInfo fontInfo, Callback callback) {
        this.a = context;
        this.fontInfo = fontInfo;
        this.h = callback;
    }

    public FontsContractCompat.FontInfo c() {
        if (fontInfo == null) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fontInfo;
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
