/*
 * Wraps a row whose load-more button and progress bar are resolved once at construction, so code
 * that binds it can toggle them without repeated view lookups.
 */
package app.portada

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

/**
 * Holds the progresbar and the button to load more items
 */
internal class LoadMoreViewHolder(@JvmField val root: View) : RecyclerView.ViewHolder(root) {
    @JvmField
    val loadMoreButton: Button
    @JvmField
    val progressBar: ProgressBar

    init {
        loadMoreButton = root.findViewById(R.id.bLoadMore)
        progressBar = root.findViewById(R.id.progressLoadMore)
    }
}
