package app.secciones

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickDispatcher
import io.reactivex.subjects.PublishSubject

/**
 * The sections of a print edition: each row shows a section's "folder", and a tap emits its folder
 * with its page count.
 */
class SeccionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val subject: PublishSubject<Pair<String, Int>> = PublishSubject.create()

    var items: List<HashMap<String?, *>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val seccion = items[position]
        (holder.itemView as TextView).text = seccion["folder"]?.toString()
        holder.itemView.setOnClickListener(ClickDispatcher(8, seccion, this))
    }
}
