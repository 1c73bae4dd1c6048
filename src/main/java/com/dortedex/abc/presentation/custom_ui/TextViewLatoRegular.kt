package com.dortedex.abc.presentation.custom_ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view in the app's Lato Regular face; no Lato font is shipped, so the default face stands in.
 */
class TextViewLatoRegular @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTypeface(typeface, Typeface.NORMAL)
    }
}
