/*
 * Holds one article row's views, found once when the holder is created, along with the holder's
 * own date parser. The parser reads timestamps with milliseconds and a literal trailing Z,
 * interpreted in GMT.
 */
package app.am

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class FeedRowHolder(val rootView: View) : RecyclerView.ViewHolder(
    rootView
) {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    /**
     * Both lookups are assigned to non-null properties, so a row layout missing either id fails
     * when the holder is constructed.
     */
    val playButton: ImageView = rootView.findViewById(R.id.playButton)
    val constraintLayout: ConstraintLayout = rootView.findViewById(R.id.constraint_am_id)

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("GMT");

    }
}
