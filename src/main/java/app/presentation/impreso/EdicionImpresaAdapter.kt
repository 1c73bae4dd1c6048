package app.presentation.impreso

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l0_2
import com.google.firebase.storage.e_2
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.EdicionImpresa
import com.dortedex.abc.presentation.utils.GlideRequestManager
import io.grpc.internal.p5_2
import io.reactivex.subjects.PublishSubject

class EdicionImpresaAdapter(
    val edicionImpresa: EdicionImpresa
) : RecyclerView.b_2<l0_2>() {

    val storage = e_2.a()

    val subject: PublishSubject<Any> = PublishSubject.create()

    var selectable: Boolean = false

    /**
     * Null secciones means no rows.
     */
    override fun a(): Int = edicionImpresa.secciones?.size ?: 0

    override fun f(
        l: l0_2, position: Int
    ) {
        val view = l as EdicionImpresaHolder

        // A null secciones list leaves the row unbound.
        val folder = edicionImpresa.secciones?.get(position) ?: return

        // Each thumbnail is 001.jpg under the edition folder, then the section's "folder" entry.
        val ref = storage.c(edicionImpresa.folder).a(folder["folder"] as String).a("001.jpg")
        (com.bumptech.glide.c_2.c(view.binding.d as ImageView) as GlideRequestManager).w(ref).J()
            .E(view.binding.d as ImageView)

        (view.binding.c as Button).apply {
            // Visibility is set on every bind because holders are reused across rows.
            visibility = if (selectable) View.VISIBLE else View.GONE
            // A click emits the section map to subject's subscribers.
            setOnClickListener {
                subject.onNext(folder)
            }
        }
    }

    /**
     * Views are looked up in order; missingId tracks the current one, so the exception names the
     * first missing view.
     */
    override fun g(parent: ViewGroup, viewType: Int): l0_2 {
        val view = androidx.media3.exoplayer.hls.f_2.f(parent, R.layout.secciones_impreso_row, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bRead
        val button = x1.a_2.a(view, R.id.bRead) as Button?
        if (button != null) {
            // Set before the lookup so a failure below reports this id.
            missingId = R.id.imageViewSecciones
            val imageView = x1.a_2.a(view, R.id.imageViewSecciones) as ImageView?
            if (imageView != null) {
                return EdicionImpresaHolder(
                    p5_2(view as ConstraintLayout, 5, button, imageView)
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
