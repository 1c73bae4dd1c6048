/*
 * Shows a list of Cotizacion entries as cotizacion_row rows, with the moneda, compra and venta
 * text of each item copied straight into its row.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Cotizacion

class CotizacionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is replaced as a whole; whoever assigns it must call notifyDataSetChanged, as
     * MainResultCallback does.
     */
    var items: List<Cotizacion> = emptyList()

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only creates CotizacionViewHolder.
        val viewHolder = holder as CotizacionViewHolder
        val item = this.items[position]
        viewHolder.monedaText.text = item.moneda
        viewHolder.compraText.text = item.compra
        viewHolder.ventaText.text = item.venta
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context).inflate(R.layout.cotizacion_row, parent, false)
        return CotizacionViewHolder(inflater)
    }
}
