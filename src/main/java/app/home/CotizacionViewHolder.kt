/*
 * Caches the moneda, compra and venta TextViews of one cotizacion_row view for CotizacionAdapter.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class CotizacionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rowView: View = itemView
    val monedaText: TextView = itemView.findViewById(R.id.txtMoneda)
    val compraText: TextView = itemView.findViewById(R.id.txtCompra)
    val ventaText: TextView = itemView.findViewById(R.id.txtVenta)
}
