/*
 * Holds one TV entry row's image, title, time, play button, video container and section title
 * views, each looked up once when the holder is built; every ID must exist in the inflated layout,
 * since a null lookup fails the non-null property.
 */
package app.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class TvEntryViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView){
    
    val imageView: ImageView = rootView.findViewById(R.id.tvEntryImageView)
    val titleView: TextView = rootView.findViewById(R.id.tvEntryTitle)
    val timeView: TextView = rootView.findViewById(R.id.tvEntryTime)
    val playButton: ImageView = rootView.findViewById(R.id.bPlay)
    val videoContainer: ConstraintLayout = rootView.findViewById(R.id.contraint_video_id)
    val sectionTitle: TextView = rootView.findViewById(R.id.tvsection)

    
}
