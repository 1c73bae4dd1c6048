/*
 * A TextWatcher that reacts only after text changes: beforeTextChanged and onTextChanged return at
 * once in every mode. Mode 0 updates a c_2 owner from the layout's focus and the text length, and
 * any other mode refreshes a TextInputLayoutInternals owner from the new length.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class TextChangeListener implements TextWatcher {

    public final int mode;
    public final Object target;

    public TextChangeListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void notifyAfterChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyAfterText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyBeforeText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void notifyOnText(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            // Skipped entirely while the layout shows suffix text. Otherwise d gets true only when
            // the layout has focus and the text is non-empty: typing a first character while
            // focused passes true, and deleting the last one passes false.
            case 0:
                com.google.android.material.textfield.c_2 clearTextEndIconDelegate = (com.google.android.material.textfield.c_2) target;
                TextInputLayout textInputLayout = clearTextEndIconDelegate.a;
                if (textInputLayout.getSuffixText() == null) {
                    clearTextEndIconDelegate.d(textInputLayout.hasFocus() && editable.length() > 0);
                    return;
                }
                return;
            // First calls s with the negation of V0 and false. The new length then goes to n when
            // j is set and to t when t is set; the two checks are independent, so both can run on
            // the same change.
            default:
                com.google.android.material.textfield.TextInputLayoutInternals textInputLayout2 = (com.google.android.material.textfield.TextInputLayoutInternals) target;
                textInputLayout2.s(!textInputLayout2.V0, false);
                if (textInputLayout2.j) {
                    textInputLayout2.n(editable.length());
                }
                if (textInputLayout2.t) {
                    textInputLayout2.t(editable.length());
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

}
