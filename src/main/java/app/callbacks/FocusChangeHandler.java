/*
 * A focus listener that serves two owners, chosen by mode: mode 0 feeds c_2's d with whether the
 * field both has text and has focus, and any other mode mirrors focus onto f_2's end icon.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final Object owner;
    public FocusChangeHandler(Object portadaViewModel, int i) {
        this.mode = i;
        this.owner = portadaViewModel;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (mode) {
            case 0:
                // d gets true only for a focused, non-empty field; focus loss or an empty field
                // passes false.
                boolean isEmpty = TextUtils.isEmpty(((EditText) view).getText());
                ((com.google.android.material.textfield.c_2) owner).d(!isEmpty && z);
                return;
            default:
                com.google.android.material.textfield.f_2 dropdownEndIconDelegate = (com.google.android.material.textfield.f_2) owner;
                dropdownEndIconDelegate.a.setEndIconActivated(z);
                // On focus loss the dropdown state is reset both through g(false) and by clearing
                // i.
                if (!z) {
                    dropdownEndIconDelegate.g(false);
                    dropdownEndIconDelegate.i = false;
                }
        }
    }
}
