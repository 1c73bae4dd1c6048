/*
 * View holder for one gallery row. It resolves the image and the title, caption and author texts
 * from galeria_row once, and GalleryAdapter fills them on each bind.
 */
package app.portada

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

internal class GalleryViewHolder(@JvmField val root: View) : RecyclerView.ViewHolder(root) {
    @JvmField
    val image: ImageView
    @JvmField
    val title: TextView
    @JvmField
    val subtitle: TextView
    @JvmField
    val author: TextView

    init {
        image = root.findViewById(R.id.galeriaRowImage)
        title = root.findViewById(R.id.galeriaRowTitle)
        subtitle = root.findViewById(R.id.galeriaRowSubTitle)
        author = root.findViewById(R.id.galeriaRowAuthor)
    }
}
