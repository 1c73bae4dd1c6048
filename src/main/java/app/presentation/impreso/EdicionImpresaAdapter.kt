/*
 * Shows one row per section of a printed edition, each with an image and a read button. Rows are
 * built in onCreateViewHolder from the row layout and filled in onBindViewHolder, which loads the
 * image with Glide and wires the button. A click pushes the section's map to subject, so callers
 * subscribe to it to react. selectable is read at bind time, so changing it only shows or hides
 * buttons on rows bound afterwards.
 */
package app.presentation.impreso

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.storage.e_2
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.EdicionImpresa
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import io.reactivex.subjects.PublishSubject

class EdicionImpresaAdapter(
    val edicionImpresa: EdicionImpresa
) : RecyclerView.Adapter<EdicionImpresaHolder>() {

    val storage = e_2.a()

    val subject: PublishSubject<Any> = PublishSubject.create()

    var selectable: Boolean = false

    /**
     * A null section list gives zero rows.
     */
    override fun getItemCount(): Int = edicionImpresa.secciones?.size ?: 0

    override fun onBindViewHolder(
        l: EdicionImpresaHolder, position: Int
    ) {
        val view = l

        val folder = edicionImpresa.secciones?.get(position) ?: return

        // The section map must hold a String under "folder"; the loaded reference is chained from
        // the edition folder, that entry and "001.jpg".
        val ref = storage.c(edicionImpresa.folder).a(folder["folder"] as String).a("001.jpg")
        com.bumptech.glide.Glide.with(view.binding.imageViewSecciones).load(ref).centerCrop()
            .into(view.binding.imageViewSecciones)

        view.binding.bRead.apply {
            visibility = if (selectable) View.VISIBLE else View.GONE
            setOnClickListener {
                subject.onNext(folder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EdicionImpresaHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.secciones_impreso_row, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bRead
        val button = ViewBindings.findChildViewById<Button>(view, R.id.bRead) as Button?
        if (button != null) {
            // Updated before each lookup so the exception names the first view not found.
            missingId = R.id.imageViewSecciones
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewSecciones) as ImageView?
            if (imageView != null) {
                return EdicionImpresaHolder(
                    SeccionRowBinding(view as ConstraintLayout, button, imageView)
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
