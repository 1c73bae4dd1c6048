/*
 * Reads the page count, title, storage path and folder from the intent and gives them to a
 * VisorPagerAdapter shown in the SwipeViewPager. A page-change listener keeps the "current /
 * total" label in step, and the five buttons get VisorClickListener instances with codes 0 to 4.
 * resetNavigation and hideOverlay put the navigation card back into its collapsed state, once at
 * start and whenever other code calls them.
 */
package com.dortedex.abc.presentation.views.impreso_visor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.callbacks2.ResultHandler
import app.viewer.VisorPagerAdapter
import com.dortedex.abc.R
import viewer.VisorClickListener

/**
 * The pages of one section of a print edition: storage folder "location", section "content",
 * "items" pages, titled with "date_str". Zooming a page hides the bars and locks paging.
 */
class VisorImpresoActivity : AppCompatActivity() {
    lateinit var binding: VisorImpresoBinding
    var viewPager: ViewPager? = null
    /**
     * Zero-based index of the last page; never negative.
     */
    var lastPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VisorImpresoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pages = intent.getIntExtra("items", 0)
        // With 12 pages lastPage is 11; with 0 or no pages it stays 0, so the label still reads "1
        // / 1".
        lastPage = (pages - 1).coerceAtLeast(0)
        binding.titleText.text = intent.getStringExtra("date_str").orEmpty()

        val adapter = VisorPagerAdapter()
        adapter.activity = this
        adapter.storagePath = intent.getStringExtra("location").orEmpty()
        adapter.folder = intent.getStringExtra("content").orEmpty()
        adapter.numPages = pages
        adapter.callback = ResultHandler(this, 16)
        viewPager = binding.pager
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPageNumber(position)
            }
        })
        // onPageSelected does not fire for the first page shown, so its label is set here.
        showPageNumber(0)

        binding.backButton.setOnClickListener(VisorClickListener(this, 0))
        binding.arrowButton.setOnClickListener(VisorClickListener(this, 1))
        binding.firstPageButton.setOnClickListener(VisorClickListener(this, 2))
        binding.lastPageButton.setOnClickListener(VisorClickListener(this, 3))
        binding.goButton.setOnClickListener(VisorClickListener(this, 4))
        resetNavigation()
    }

    private fun showPageNumber(position: Int) {
        // Shows one-based numbers: position 0 of 12 pages reads "1 / 12".
        binding.pageText.text = "${position + 1} / ${lastPage + 1}"
    }

    /**
     * Folds the navigation card back to its first state.
     */
    fun resetNavigation() {
        hideOverlay()
        binding.firstLayout.visibility = View.VISIBLE
        binding.secondLayout.visibility = View.GONE
        // Clears any typed page number, so the card opens empty next time.
        binding.pageNumberTxt.setText("")
    }

    fun hideOverlay() {
        binding.cardView.visibility = View.GONE
        // The up arrow is the closed-card icon.
        binding.arrowButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
    }
}
