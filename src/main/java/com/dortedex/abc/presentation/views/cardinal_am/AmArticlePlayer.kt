/*
 * Reads the chosen article and its section from the intent, shows the headline, loads the first
 * content block that has an audio URL into the web view as an embedded player, and lists the
 * section's rows below. Row clicks from the adapter are subscribed into a CompositeDisposable that
 * onDestroy disposes, so the subscription ends with the activity.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.am.ArticleSelection
import app.am.SectionRowAdapter
import app.callbacks2.MultiClickListener
import app.callbacks2.ResultHandler
import app.repository.FunctionConsumer
import com.dortedex.abc.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Plays an AM clip (the SoundCloud widget of the article's audio block) and lists the other clips
 * of its section.
 */
class AmArticlePlayer : AppCompatActivity() {

    companion object {
        const val EXTRA_ARTICLE = "extra_article"
        const val ARTICLE_KEY = "article_key"
        const val article_selected = "article_selected"
    }

    /**
     * Looks up the four views once, from the inflated root, when the binding is built.
     */
    class Binding(val root: View) {
        val title: TextView = root.findViewById(R.id.amArticleTitle)
        val close: ImageView = root.findViewById(R.id.amArticleClose)
        val webView: WebView = root.findViewById(R.id.amArticleWebView)
        val recycler: RecyclerView = root.findViewById(R.id.amArticleRecycler)
    }

    lateinit var binding: Binding
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_am_article_player, null))
        setContentView(binding.root)
        // Either extra key is accepted, EXTRA_ARTICLE first; with neither present, null is cast to
        // the non-null ArticleSelection and onCreate throws.
        val selection = (intent.getSerializableExtra(EXTRA_ARTICLE) ?: intent.getSerializableExtra(article_selected)) as ArticleSelection

        binding.title.text = selection.article.headLine?.basic
        binding.close.setOnClickListener(MultiClickListener(this, 12))
        // Only the first block with a non-empty audio URL is played; without one the web view is
        // left blank, and JavaScript is turned on only in that case.
        selection.article.contents?.firstOrNull { !it.audioUrl.isNullOrEmpty() }?.let {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl("https://w.soundcloud.com/player/?url=https%3A//" + it.audioUrl + "&auto_play=true")
        }

        val adapter = SectionRowAdapter(selection.section)
        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycler.adapter = adapter
        // Row clicks go to a FunctionConsumer wrapping ResultHandler; the disposable is kept so
        // that onDestroy can end the subscription.
        disposables.add(adapter.clicks.subscribe(FunctionConsumer(ResultHandler(this, 9), 6)))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
