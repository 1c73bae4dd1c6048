/*
 * Displays print editions as rows with a capitalised day name, a long date, a cover image from
 * storage and a buy button whose icon shows whether purchases holds a purchase built from the
 * row's folder. Other code fills the list through setItems, sets purchases directly and listens on
 * clickSubject, which receives the row's edition when its button is tapped. Binding the final row
 * starts a realtime listener for the ten editions after that row's date. That listener is kept in
 * pageListeners so each date holds at most one.
 */
package app.impreso

import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.core.l_2
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.EdicionImpresa
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBlack
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBold
import f8.f_2 as FieldCondition
import f8.d_2 as FieldReference
import io.reactivex.subjects.PublishSubject
import app.repository.FirebaseEditionRepository
import app.repository.FirestoreSnapshotListener
import java.text.SimpleDateFormat
import java.util.Locale

class EdicionImpresaAdapter() : RecyclerView.Adapter<EdicionViewHolder>() {

    /**
     * Editions shown, in list order; purchases is only read in onBindViewHolder to choose each
     * button's icon.
     */
    val items = arrayListOf<EdicionImpresa>()
    val purchases = arrayListOf<CompraEdicionImpresa>()

    /**
     * Emits the bound EdicionImpresa on each buy-button tap; nothing here completes it or sends an
     * error.
     */
    val clickSubject = PublishSubject.create<Any>()

    // The realtime listener of each page asked for, by the date the page starts after; asking
    // again for the same page replaces its listener, so listeners do not pile up
    private val pageListeners = HashMap<Any, ListenerRegistration>()

    val storage = com.google.firebase.storage.e_2.a()

    /**
     * Both patterns take the device's default locale when the adapter is built, so day and month
     * names stay in that language for the adapter's lifetime.
     */
    val dayNameFormat: SimpleDateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    /**
     * Shows these editions in place of the current ones.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        // Elements of other types are dropped, so a list with no editions leaves the adapter
        // empty.
        items.addAll(list.filterIsInstance<EdicionImpresa>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EdicionViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.impreso_ediciones_row, parent, false)
        // Id of the first view that could not be found, reported in the exception below
        var missingId = R.id.bBuy
        // Views are looked up in a fixed order, and missingId is moved ahead before each lookup so
        // the thrown message names the first one absent.
        val btnBuy = ViewBindings.findChildViewById(view, R.id.bBuy) as FloatingActionButton?
        if (btnBuy != null) {
            missingId = R.id.imageViewEdicion
            val imgView = ViewBindings.findChildViewById(view, R.id.imageViewEdicion) as ImageView?
            if (imgView != null) {
                missingId = R.id.txtDiaEdicion
                val txtDayOfWeek = ViewBindings.findChildViewById(view, R.id.txtDiaEdicion) as TextViewLatoBlack?
                if (txtDayOfWeek != null) {
                    missingId = R.id.txtFechaEdicion
                    val fechaTxt = ViewBindings.findChildViewById(view, R.id.txtFechaEdicion) as TextViewLatoBold?
                    if (fechaTxt != null) {
                        // The cast assumes the row's root is a ConstraintLayout; any other root
                        // fails with ClassCastException rather than the message below.
                        val binding = EdicionRowBinding(view as ConstraintLayout,
                            btnBuy, imgView, txtDayOfWeek, fechaTxt)
                        return EdicionViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: EdicionViewHolder, position: Int) {
        val binding = holder.binding
        val edicion = items[position]

        // Binding the last item requests the next page of editions
        if (position == items.size - 1) {
            // A last row with no fecha requests nothing, since the page has no date to start
            // after.
            edicion.fecha?.let { date ->
                val repository = FirebaseEditionRepository.instance!!
                val pageSize = 10L
                val db = repository.firestore
                // Without incremental mode the page is the ten editions after date, with listener
                // flag 0. In incremental mode a fecha GREATER_THAN_OR_EQUAL lastFetchDate
                // condition is added and the flag is 1, and lastFetchDate must be non-null or the
                // !! throws.
                val pageListener = if (!repository.incremental) {
                    db.a("ediciones").e().limit(pageSize).startAfter(date)
                        .a(FirestoreSnapshotListener(repository, 0))
                } else {
                    val ediciones = db.a("ediciones")
                    val startDate = repository.lastFetchDate!!
                    val fechaField = FieldReference.a("fecha")
                    ediciones.i(FieldCondition(fechaField, l_2.GREATER_THAN_OR_EQUAL, startDate))
                        .e().limit(pageSize).startAfter(date)
                        .a(FirestoreSnapshotListener(repository, 1))
                }
                // put returns the listener stored earlier under the same date, which is removed; a
                // new date adds an entry, so earlier pages keep listening.
                pageListeners.put(date, pageListener)?.remove()
            }
        }

        // Only folder is set, and purchases.contains compares through CompraEdicionImpresa.equals
        // against this folder-only object.
        val purchase = CompraEdicionImpresa()
        purchase.folder = edicion.folder

        val fechaTxt = binding.txtFechaEdicion
        val imgView  = binding.imageViewEdicion
        val txtDayOfWeek = binding.txtDiaEdicion
        val btnBuy = binding.bBuy

        // Recycled holders keep the previous row's text, so both labels are blanked first and stay
        // blank when fecha is null.
        fechaTxt.text = ""
        txtDayOfWeek.text = ""
        edicion.fecha?.let { date ->
            var dayOfWeek = dayNameFormat.format(date)
            // For an edition dated on the current local day under a Spanish locale, "lunes"
            // becomes "HOY Lunes"; other days get only the capitalised name.
            val todayLabel= when (DateUtils.isToday(date.time)) {
                true -> "HOY "
                else -> ""
            }
            txtDayOfWeek.text = "$todayLabel${dayOfWeek.replaceFirstChar { it.uppercase(Locale.ROOT) }}"
            fechaTxt.text = dateFormat.format(date)

        }

        if (purchases.contains(purchase)) {
            btnBuy.setImageResource(R.drawable.baseline_check_black_24)
        } else {
            btnBuy.setImageResource(R.drawable.plus_icon)
        }

        // The cover reference is built from the edition's folder together with the fixed strings
        // "ABC" and "001.jpg".
        var ref = storage.c(edicion.folder).a("ABC").a("001.jpg")

        // Glide ties the load to the view, so a recycled row's pending load is replaced by this
        // one; centerCrop fills the view and crops the overflow.
        com.bumptech.glide.Glide.with(imgView)
            .load(ref)
            .centerCrop()
            .into(imgView)

        // The listener is set on every bind so a recycled button sends the edition of the row it
        // now shows.
        btnBuy.setOnClickListener { clickSubject.onNext(edicion) }


    }

}
