/*
 * Turns results delivered to PrintEditionsFragment into updates of its list, purchase state,
 * subscription panel and buy buttons, with one callback object per result kind chosen by variant.
 * Each branch casts value to the type that kind carries, so a mismatched value throws. Branches
 * share state through the fragment: adapter.items and adapter.purchases feed the rows, and
 * fragment.items holds the owned editions that variant 1 checks. isSubscribed, set by variant 6
 * and the else branch, makes variant 1 treat every edition as bought. Some branches empty
 * adapter.items so the next delivered page takes variant 3's empty-list path.
 */
package app.impreso

import android.content.Intent
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import com.dortedex.abc.domain.models.EdicionImpresa
import com.dortedex.abc.domain.models.PinImpreso
import com.dortedex.abc.domain.models.SuscripcionPin
import com.dortedex.abc.presentation.views.impreso_secciones.SeccionesActivity

// Handles the results delivered to the fragment; variant selects which result is handled
class EdicionImpresaCallback(val fragment: PrintEditionsFragment, val variant: Int): (Any?) -> Unit  {


    /**
     * The casts to List types check only that value is a List; a wrong element type fails later,
     * when an element is read. A null value fails every cast.
     */
    override fun invoke(value: Any?) {
        when(variant) {
            0 -> {

                value as CompraSuscripcion
                // Emptying the rows before buying lets the next page delivered to variant 3 fill
                // them through its empty-list branch.
                this.fragment.adapter.items.clear()
                this.fragment.adapter.notifyDataSetChanged()
                this.fragment.edicionImpresaViewModel.repository.dataSource.buySubscription(value)

            }
            1 -> {

                value as EdicionImpresa
                // Built from the folder alone so indexOf can match it against the purchases that
                // variant 2 stored in fragment.items.
                val EACH = CompraEdicionImpresa(value.folder)
                val intent = Intent(fragment.activity, SeccionesActivity::class.java)
                // The edition counts as bought when its folder is among fragment.items, or when
                // isSubscribed is set (variant 6, a pin subscription with an end date, or the else
                // branch, non-empty token). isLoading is set only by ITEMS_LOADING, which
                // nothing posts.
                if ((fragment.items.indexOf(EACH) > -1) || fragment.isLoading || fragment.isSubscribed) {
                    intent.putExtra("is_bought", true)
                } else {
                    intent.putExtra("is_bought", false)
                }

                intent.putExtra("param_edicion_impresa", value)
                this.fragment.startActivity(intent)
            }
            2 -> {
                // The same purchase list goes to the adapter, to set check icons, and to
                // fragment.items, for the ownership test in variant 1.
                value as List<CompraEdicionImpresa>
                with(fragment.adapter ) {
                    this.purchases.clear()
                    this.purchases.addAll(value)
                    this.notifyDataSetChanged()
                    this.items.clear()
                }
                with(fragment.items) {
                    this.clear()
                    this.addAll(value)
                }
            }
            3 -> {
                value as List<EdicionImpresa>
                with(fragment.adapter.items ) {
                    // With 10 rows shown and 10 arriving, the rows are replaced, which covers a
                    // refreshed first page. With 0 rows, all are added. With 25 rows and 10
                    // arriving, only editions not already present by equals are appended, in
                    // arrival order. A delivery of fewer than 10 onto existing rows always merges.
                    if (this.isNotEmpty() && this.size <= 10 && value.size >= 10) {
                        this.clear()
                        this.addAll(value)
                        fragment.adapter.notifyDataSetChanged()
                    } else if (this.isEmpty()) {
                        this.addAll(value)
                    } else if (this.isNotEmpty()) {
                        value.forEach { item: EdicionImpresa ->
                            if (!this.contains(item)) {
                                this.add(item)
                            }
                        }
                    }
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            4 -> {
                value as PinImpreso

                // A missing fechaInicio is read as an unknown or used pin; a valid pin empties the
                // rows so the list is rebuilt from the next delivered page.
                if (value.fechaInicio == null) {
                    fragment.showMessage("Pin no existe o ya fue utilizado!")
                } else {
                    fragment.adapter.items.clear()
                    fragment.adapter.notifyDataSetChanged()

                    fragment.showMessage("Pin registrado!")
                }
            }
            5 -> {
                value as Throwable

                // Throwable.toString gives the exception class name followed by its message, if
                // any.
                fragment.showMessage(value.toString())

            }
            6 -> {
                value as SuscripcionPin
                // A pin subscription with an end date is a subscription: variant 1 reads it as
                // owning every edition.
                fragment.isSubscribed = value.fechaFin != null
                with(fragment.binding) {
                    if (fragment.isSubscribed) {
                        // INVISIBLE rather than GONE keeps each hidden panel's space in the
                        // layout.
                        this.contratarSuscripcionLayout.visibility= View.INVISIBLE
                        this.layoutSuscripcionData.visibility = View.VISIBLE
                        this.txtSuscripcionStatus.text = "Tenés una suscripción activa."
                        value.fechaFin?.let { this.txtSuscripcionLimite.text = "Suscripción válida hasta el ${fragment.dateFormat.format(it)}" }
                    } else {
                        this.txtSuscripcionStatus.text = "No tienes una suscripción activa."
                        this.contratarSuscripcionLayout.visibility = View.VISIBLE
                        this.layoutSuscripcionData.visibility= View.INVISIBLE
                    }
                }
            }
            7 -> {
                value as List<ProductDetails>
                with (fragment.binding) {
                    val buyMens = this.buyMonth
                    val buyWeek = this.buyWeek
                    // Only the two known product ids are wired, and any other product is ignored.
                    // The label shows the formatted price of the first pricing phase of the first
                    // offer.
                    value.forEach {
                        val id = it.productId
                        val offers = it.subscriptionOfferDetails
                        if (id=="abc_subs_semanal1") {
                            buyWeek.text = "SUSCRIPCIÓN SEMANAL ${offers?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()}"
                            // The click captures this ProductDetails and starts the purchase only
                            // while the fragment is attached to an activity.
                            buyWeek.setOnClickListener { view ->
                                if (fragment.activity != null) {
                                    fragment.getBillingManager().purchase("abc_subs_semanal1", fragment.activity!!, it)
                                }
                            }
                        } else if (it.productId=="abc_subs_mensual2") {
                            buyMens.text = "SUSCRIPCIÓN MENSUAL ${offers?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()}"
                            buyMens.setOnClickListener { view ->
                                if (fragment.activity != null) {
                                    fragment.getBillingManager().purchase("abc_subs_mensual2", fragment.activity!!, it)
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                value as Throwable

                fragment.showMessage(value.toString())
            }
            else -> {
                value as CompraSuscripcion
                val token = value.token
                // With a null or empty token only the flag is cleared; the panel keeps what an
                // earlier result showed.
                fragment.isSubscribed = !token.isNullOrEmpty()

                if (!token.isNullOrEmpty()) {
                    with(fragment.binding) {
                        if (token.isNullOrEmpty()) {
                            this.txtSuscripcionStatus.text = "No tienes una suscripción activa."
                            this.contratarSuscripcionLayout.visibility = View.VISIBLE
                            this.layoutSuscripcionData.visibility = View.INVISIBLE
                        } else {
                            this.contratarSuscripcionLayout.visibility= View.INVISIBLE
                            this.layoutSuscripcionData.visibility = View.VISIBLE
                            this.txtSuscripcionStatus.text = "Tenés una suscripción activa."
                            // Unlike variant 6, the second line shows the purchase date, formatted
                            // with the fragment's dateFormat.
                            this.txtSuscripcionLimite.text = "Suscripción realizada el día ${fragment.dateFormat.format(value.fecha)}"
                        }
                    }
                }

            }
        }

    }



}
