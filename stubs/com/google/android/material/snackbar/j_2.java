// Stand-in for the shrunk Material BaseTransientBottomBar under its generated name: Material 1.12 no longer has
// the layout-change callback of its content view that app/bridge/TaggedAdapter implements.
package com.google.android.material.snackbar;

import android.view.View;

public abstract class j_2 {
    /** The bar's content view. */
    public final ContentLayout c;

    protected j_2(ContentLayout view) {
        this.c = view;
    }

    /** Shows the bar once its view is laid out. */
    public abstract void d();

    /** Callbacks of the content view: c() when it is attached, e() when it is laid out. */
    public interface OnLayoutChangeListener {
        void c();

        void e();
    }

    /** The content view, which reports its first layout to one listener. */
    public static class ContentLayout {
        public final View view;
        private OnLayoutChangeListener listener;

        public ContentLayout(View view) {
            this.view = view;
            view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (listener != null) {
                    listener.e();
                }
            });
        }

        public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
            this.listener = listener;
        }
    }
}
