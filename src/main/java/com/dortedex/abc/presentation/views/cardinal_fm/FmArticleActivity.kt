/*
 * Reads the article and its related list from the intent, then shows the headline, the text blocks
 * joined as HTML and the promo image. It wires the close, image and share taps, and puts the
 * related articles, filtered through ResultHandler, into a StackedNewsAdapter shown in a vertical
 * list.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickDispatcher
import app.callbacks2.ResultHandler
import app.calrinia.FmArticleClickListener
import app.calrinia.StackedNewsAdapter
import com.bumptech.glide.Glide
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Article

/**
 * An FM news article (extra "article") with the other articles of the feed ("related_articles").
 */
class FmArticleActivity : AppCompatActivity() {

    var article: Article? = null
    /**
     * Returns whatever onCreate stored: null before onCreate, or when the extra is missing.
     */
    val currentArticle: Article? get() = article

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fm_article)
        article = intent.getSerializableExtra("article") as Article?
        val related = intent.getSerializableExtra("related_articles") as ArrayList<Article>?

        findViewById<TextView>(R.id.fmArticleTitle).text = article?.headLine?.basic
        // Only blocks of type "text" are kept and joined by <br/>, so blocks "a" and "b" give
        // "a<br/>b". A null content counts as empty, and a missing article gives empty text.
        findViewById<TextView>(R.id.fmArticleText).text = Html.fromHtml(
            article?.contents?.filter { it.type == "text" }?.joinToString("<br/>") { it.content ?: "" } ?: "")
        val image = findViewById<ImageView>(R.id.fmArticleImage)
        // If any link in the chain is null, Glide is given a null model.
        Glide.with(image).load(article?.promoItem?.basic?.resizedUrl?.the540x175).into(image)
        image.setOnClickListener(FmArticleClickListener(this, 1))
        findViewById<ImageView>(R.id.fmArticleClose).setOnClickListener(FmArticleClickListener(this, 0))
        findViewById<ImageView>(R.id.fmArticleShare).setOnClickListener(ClickDispatcher(3, this, article))

        val adapter = StackedNewsAdapter()
        adapter.activity = this
        // Keeps the related articles for which ResultHandler(this, 12) does not return true, so a
        // null or false result keeps the item; a missing list gives an empty adapter.
        adapter.items = ArrayList(related.orEmpty().filter { ResultHandler(this, 12)(it) != true })
        val recycler = findViewById<RecyclerView>(R.id.fmArticleRelated)
        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
    }
}
