package databinding

import android.view.View
import android.widget.EditText

/** Binding of the PIN entry layout: the digits row, the row that asks for the PIN, and the PIN field. */
class AppComponent2(
    val root: View,
    val digitsLayout: View,
    val enterPinLayout: View,
    val pinInput: EditText
)
