/*
 * Shows a growing list of gallery pictures, each with an uppercased title, caption, first credited
 * author and a 540x175 image. Callers append batches through addData, which redraws the whole
 * list. Rows are GalleryViewHolder instances inflated from galeria_row.
 */
package app.portada

import android.content.res.Resources
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ContentContainer
import hc.ImageLoader
import java.util.Locale

class GalleryAdapter : RecyclerView.Adapter<ViewHolder>() {
    var contents: Array<ContentContainer> = arrayOf()

    /**
     * Concatenation builds a new array that holds the old items followed by the new ones, in
     * order. The full-refresh notify then rebinds every visible row.
     */
    fun addData(pictures: List<ContentContainer>) {
        contents += pictures
        notifyDataSetChanged()
    }

    init {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): ViewHolder {
        val root = LayoutInflater.from(group.context).inflate(R.layout.galeria_row, group, false)
        return GalleryViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val galleryViewHolder = holder as GalleryViewHolder
        val image = galleryViewHolder.image
        val content = contents[i]
        val title = galleryViewHolder.title
        // The title comes from the content's subtitle field, uppercased in the device locale, and
        // it is null when subtitle is null.
        title.text = content.subtitle?.uppercase(Locale.getDefault())
        val subtitle = galleryViewHolder.subtitle
        subtitle.text = content.caption
        val credits = content.credits
        // Cleared first so a recycled row never keeps the previous picture's author when this one
        // has no credits or an empty name list. Only the first name is shown.
        galleryViewHolder.author.text = ""
        if (credits != null) {
            val names = credits.by
            if (names != null && names.isNotEmpty()) {
                galleryViewHolder.author.text = credits.by!![0].name
            }
        }
        try {
            val request = ImageLoader.get()
                .load(content.resizedUrl?.the540x175)
            request.fitToView = true
            request.centerCrop()
            request.into(image)
        } catch (e: Exception) {
            image.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
