package paging

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A PagerAdapter whose pages are built and removed in a ViewPager, without the position on removal.
 */
abstract class ViewPagerAdapter : PagerAdapter() {
    abstract fun instantiateItem(viewGroup: ViewPager, position: Int): Any

    abstract fun destroyItem(container: ViewPager, `object`: Any)

    final override fun instantiateItem(container: ViewGroup, position: Int): Any =
        instantiateItem(container as ViewPager, position)

    final override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        destroyItem(container as ViewPager, `object`)
    }
}
