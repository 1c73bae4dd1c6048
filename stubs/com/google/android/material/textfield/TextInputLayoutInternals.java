// Stand-in for the private text-watcher state of Material's TextInputLayout (not reachable in Material 1.12): restoring flag V0, counter flag j, placeholder flag t, and the label, counter and placeholder updates.
package com.google.android.material.textfield;

public class TextInputLayoutInternals {
    public final TextInputLayout layout;
    public boolean V0;
    public boolean j;
    public boolean t;
    public int counted;
    public int placeholderLength;

    public TextInputLayoutInternals(TextInputLayout layout) {
        this.layout = layout;
    }

    public void s(boolean animate, boolean force) {
        layout.refreshDrawableState();
    }

    public void n(int length) {
        counted = length;
    }

    public void t(int length) {
        placeholderLength = length;
    }
}
