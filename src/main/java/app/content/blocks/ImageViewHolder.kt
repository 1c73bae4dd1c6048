/*
 * Holds the image view that ContentAdapter fills for image blocks and makes clickable.
 */
package app.content.blocks

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class ImageViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  val imageView: ImageView = root.findViewById(R.id.internaImageView)
}
