/*
 * Hosts the print editions screen: it applies AppTheme to the context's theme, inflates
 * impreso_fragment and places a PrintEditionsFragment tagged "ediciones" in its frameLayout.
 */
package app.impreso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dortedex.abc.R

import app.piano.MessageDialogFragment

class PrintFragment : MessageDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val currentContext = context
        if (currentContext != null && !currentContext.theme.equals(R.style.AppTheme)) {
            currentContext.theme.applyStyle(R.style.AppTheme, true)
        }
        val view = inflater.inflate(R.layout.impreso_fragment, container, false)
        // Each view creation commits a fresh PrintEditionsFragment that replaces whatever fragment
        // the container held.
        childFragmentManager.beginTransaction().replace(R.id.frameLayout,  PrintEditionsFragment(), "ediciones").commit()
        return view
    }
}
