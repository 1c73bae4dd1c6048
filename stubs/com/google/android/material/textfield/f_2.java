// Stand-in for Material's dropdown end icon delegate (internal, not in Material 1.12) under the generated name the tree uses: a is its layout, g() and i track whether the popup shows.
package com.google.android.material.textfield;

public class f_2 extends EndIconWatcherHolder {
    public TextInputLayout a;
    public boolean i;
    public boolean j;

    public void g(boolean checked) {
        if (j != checked) {
            j = checked;
        }
    }
}
