/*
 * Reacts to onboarding page changes by showing the activity's target view only on the page at
 * index 2 and hiding it otherwise. It then reports each newly selected position to the activity.
 */
package onboarding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dortedex.abc.presentation.views.onboarding.OnBoardingActivity

class OnBoardingPageListener(private val activity: OnBoardingActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // GONE removes the view from layout on every other page, and it is shown again whenever
        // index 2 is reached.
        if (position == 2) {
            activity.binding.target.visibility = View.VISIBLE
        } else {
            activity.binding.target.visibility = View.GONE
        }
        activity.updatePage(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }


}
