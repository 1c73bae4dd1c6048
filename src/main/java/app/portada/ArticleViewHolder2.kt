/*
 * Holds the number, section and title text views and the separator of an article row. Each is
 * looked up once, when the holder is built from the root view.
 */
package app.portada

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class ArticleViewHolder2(
    val root: View
) : RecyclerView.ViewHolder(root) {

    val numberView: TextView = root.findViewById(R.id.tNumber)
    val seccionView: TextView = root.findViewById(R.id.tSeccion)
    val tituloView: TextView = root.findViewById(R.id.tTitulo)
    val separator: View = root.findViewById(R.id.separator)
}
