/*
 * Holds the article screen's views, each looked up once by id when inflate builds the binding. The
 * private constructor leaves inflate as the only way to create one.
 */
package com.dortedex.abc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.R

/**
 * The views of activity_digital_article (the article screen), as View Binding would generate them.
 */
class ActivityDigitalArticleBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each lookup runs during construction. A missing id fails here, because Kotlin checks the
     * platform-typed result before storing it in a non-null field. A view of the wrong type throws
     * ClassCastException.
     */
    val articleTitle: TextView = rootView.findViewById(R.id.articleTitle)
    val articleSubHeadline: TextView = rootView.findViewById(R.id.articleSubHeadline)
    val articleSection: TextView = rootView.findViewById(R.id.articleSection)
    val bShare: ImageView = rootView.findViewById(R.id.bShare)
    val articleTime: TextView = rootView.findViewById(R.id.articleTime)
    val articleMainImage: ImageView = rootView.findViewById(R.id.articleMainImage)
    val articleMainImageFooter: TextView = rootView.findViewById(R.id.articleMainImageFooter)
    val articleMainImageCredit: TextView = rootView.findViewById(R.id.articleMainImageCredit)
    val backButton: ImageView = rootView.findViewById(R.id.backButton)
    val articleContentRecycler: RecyclerView = rootView.findViewById(R.id.articleContentRecycler)
    val relacionadosContainer: LinearLayout = rootView.findViewById(R.id.relacionadosContainer)
    val tRelacionados: TextView = rootView.findViewById(R.id.tRelacionados)
    val articleRelacionadosRecycler: RecyclerView = rootView.findViewById(R.id.articleRelacionadosRecycler)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with no parent, so the root comes back unattached and its layout params are
         * left to setContentView or the caller. The root must be a LinearLayout, or the cast
         * throws.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityDigitalArticleBinding =
            ActivityDigitalArticleBinding(inflater.inflate(R.layout.activity_digital_article, null, false) as LinearLayout)
    }
}
