/*
 * Reads the extra into contentContainer, shows its headline, and hands its content blocks to a
 * ContentAdapter in a vertical list. A missing or wrongly typed extra leaves contentContainer
 * null, so the title is empty and the adapter gets null contents.
 */
package com.dortedex.abc.presentation.views.portada_digital.internas

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.MultiClickListener
import app.content.blocks.ContentAdapter
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ContentContainer

/**
 * The front page's editorial: extra "article" (a ContentContainer) shown as its headline and its
 * content blocks; the share button sends its web site URL.
 */
class EditorialActivity : AppCompatActivity() {

    var contentContainer: ContentContainer? = null

    private val contentAdapter = ContentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editorial)
        contentContainer = intent.getSerializableExtra("article") as? ContentContainer

        findViewById<TextView>(R.id.editorialTitle).text = contentContainer?.headLine?.basic
        // The adapter gets the context and the host activity before its contents, and before it is
        // attached to the list.
        contentAdapter.context = this
        contentAdapter.hostActivity = this
        contentAdapter.contents = contentContainer?.contents
        findViewById<RecyclerView>(R.id.editorialContentRecycler).run {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(this@EditorialActivity)
        }
        // A tap on the share button goes to MultiClickListener with code 16.
        findViewById<ImageView>(R.id.editorialShare).setOnClickListener(MultiClickListener(this, 16))
    }
}
