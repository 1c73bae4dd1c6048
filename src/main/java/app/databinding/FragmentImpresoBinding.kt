/*
 * Holds the print editions screen's views, each found once by id so callers read them as
 * properties. inflate builds the fragment_impreso layout and passes what the inflater returns to
 * bind. bind looks up every view under that root and passes them to the constructor in field
 * order. Fields typed nullable can be null when the layout lacks that id.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.R

/**
 * The print editions screen's views (fragment_impreso), as View Binding would generate them.
 */
class FragmentImpresoBinding(
    private val rootView: View,
    val recyclerEdiciones: RecyclerView,
    val buttonSuscripcionMensual: Button?,
    val buttonSuscripcionSemanal: Button?,
    val buttonSuscripcionPin: Button?,
    val suscriptionButtonsContainer: View?,
    val statusSuscripcion: View?,
    val privacyPolice: TextView?,
    val termsOfServices: TextView?,
    val contratarSuscripcionLayout: View,
    val layoutSuscripcionData: View,
    val txtSuscripcionStatus: TextView,
    val txtSuscripcionLimite: TextView,
    val buyMonth: Button,
    val buyWeek: Button
) : ViewBinding {
    /**
     * With attachToParent true, LayoutInflater returns the parent instead of the new layout, so
     * the root and every lookup in bind are then on the parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentImpresoBinding =
            bind(inflater.inflate(R.layout.fragment_impreso, parent, attachToParent))

        /**
         * The arguments are positional and must follow the constructor's order, so a new view goes
         * in at the same position in both places.
         */
        @JvmStatic
        fun bind(view: View): FragmentImpresoBinding = FragmentImpresoBinding(
            view,
            view.findViewById(R.id.recyclerEdiciones),
            view.findViewById(R.id.buttonSuscripcionMensual),
            view.findViewById(R.id.buttonSuscripcionSemanal),
            view.findViewById(R.id.buttonSuscripcionPin),
            view.findViewById(R.id.suscriptionButtonsContainer),
            view.findViewById(R.id.statusSuscripcion),
            view.findViewById(R.id.privacyPolice),
            view.findViewById(R.id.termsOfServices),
            view.findViewById(R.id.contratarSuscripcionLayout),
            view.findViewById(R.id.layoutSuscripcionData),
            view.findViewById(R.id.txtSuscripcionStatus),
            view.findViewById(R.id.txtSuscripcionLimite),
            view.findViewById(R.id.buyMonth),
            view.findViewById(R.id.buyWeek)
        )
    }
}
