// Stand-in for Material's clear-text end icon delegate (internal, not in Material 1.12) under the generated name the tree uses: a is its layout, d() shows or hides the clear icon.
package com.google.android.material.textfield;

public class c_2 {
    public final TextInputLayout a;
    public boolean iconVisible;

    public c_2(TextInputLayout a) {
        this.a = a;
    }

    public void d(boolean visible) {
        iconVisible = visible;
        a.setEndIconVisible(visible);
    }
}
