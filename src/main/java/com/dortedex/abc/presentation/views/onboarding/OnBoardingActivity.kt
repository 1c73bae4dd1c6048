/*
 * Builds the binding by hand from the inflated layout and fills the pager with one center-cropped
 * image per drawable in pages. Page changes go to OnBoardingPageListener, and the start button
 * starts hidden. updatePage dims every indicator dot except the one at the given position and is
 * called once for page 0; the app's preferences file is opened into sharedPref.
 */
package com.dortedex.abc.presentation.views.onboarding

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.callbacks2.MultiClickListener
import com.dortedex.abc.R
import com.dortedex.abc.databinding.ActivityOnBoardingBinding
import onboarding.OnBoardingPageListener

/**
 * The onboarding pages; the start button (`target`) shows on the last page and opens the main screen.
 */
class OnBoardingActivity : AppCompatActivity() {

    lateinit var binding: ActivityOnBoardingBinding
    lateinit var sharedPref: SharedPreferences

    /**
     * Three pages, shown in this order; the adapter's count follows the array's size.
     */
    private val pages = intArrayOf(R.drawable.onboarding_page_1, R.drawable.onboarding_page_2, R.drawable.onboarding_page_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = layoutInflater.inflate(R.layout.activity_on_boarding, null, false)
        binding = ActivityOnBoardingBinding(v as LinearLayout, v.findViewById(R.id.indicator),
            v.findViewById(R.id.target), v.findViewById(R.id.viewPager))
        setContentView(v)
        sharedPref = getSharedPreferences(getString(R.string.abc_pref), MODE_PRIVATE)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // Each page object is the ImageView itself, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.setImageResource(pages[position])
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // The pager needs the view added to the container here; the returned view is the
                // key it later passes to destroyItem.
                container.addView(image)
                return image
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removes a page view when the pager drops a page it no longer keeps.
                container.removeView(obj as View)
            }
        }
        binding.viewPager.addOnPageChangeListener(OnBoardingPageListener(this))
        binding.target.setOnClickListener(MultiClickListener(this, 15))
        // Hidden at start because the first page is showing.
        binding.target.visibility = View.GONE
        updatePage(0)
    }

    /** Marks the dot of the shown page. */
    fun updatePage(position: Int) {
        for (i in 0 until binding.indicator.childCount) {
            // Dots are matched to pages by index: with position 1, dot 1 is fully opaque and dots
            // 0 and 2 are at 30%. A position past the child count leaves every dot dimmed.
            binding.indicator.getChildAt(i).alpha = if (i == position) 1f else 0.3f
        }
    }
}
