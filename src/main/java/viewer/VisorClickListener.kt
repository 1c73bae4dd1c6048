package viewer

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.impreso_visor.VisorImpresoActivity

/**
 * Click handler shared by the viewer's controls; [action] selects which control it serves.
 */
class VisorClickListener(private val activity: VisorImpresoActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Action 1 toggles the card. Opening it also swaps the arrow icon and switches from
            // firstLayout to secondLayout. Closing only hides it and restores the up arrow.
            1 -> {
                if (activity.binding.cardView.visibility == View.VISIBLE) {
                    activity.binding.cardView.visibility = View.GONE
                    activity.binding.arrowButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                } else {
                    activity.binding.cardView.visibility = View.VISIBLE
                    activity.binding.arrowButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                    activity.binding.firstLayout.visibility = View.GONE
                    activity.binding.secondLayout.visibility = View.VISIBLE
                }
            }
            // Actions 2 and 3 jump to the first page and to lastPage. Both reset navigation first
            // and do nothing while the pager is null.
            2 -> if (activity.viewPager != null) {
                activity.resetNavigation()
                activity.viewPager!!.currentItem = 0
            }
            3 -> if (activity.viewPager != null) {
                activity.resetNavigation()
                activity.viewPager!!.currentItem = activity.lastPage
            }
            // Action 0 closes the viewer.
            0 -> activity.finish()
            else -> {
                // Any other action reads a 1-based page number from the text field. Empty text
                // does nothing.
                if (activity.binding.pageNumberTxt.text.isNotEmpty()) {
                    // Text that is not a number maps to Int.MAX_VALUE, so it always fails the
                    // bound check below and shows the toast. Input "5" instead becomes index 4.
                    val pos = activity.binding.pageNumberTxt.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                    val position = pos - 1
                    if (position <= activity.lastPage) {
                        val imm = activity.binding.pageNumberTxt.context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        // The keyboard is hidden before the jump so it does not cover the newly
                        // shown page.
                        imm.hideSoftInputFromWindow(activity.binding.pageNumberTxt.windowToken, 0)
                        activity.resetNavigation()
                        activity.viewPager!!.currentItem = position
                        // Returning here skips the not-found toast, which is shown only when the
                        // index lies beyond lastPage.
                        return
                    }
                    Toast.makeText(
                        activity,
                        "No se encontró el número de página",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
