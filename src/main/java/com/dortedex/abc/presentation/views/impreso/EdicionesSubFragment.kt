/*
 * Lists printed editions and decides whether an opened edition counts as bought. Edition lists
 * from the view model are merged into the adapter, while purchase, PIN and billing subscription
 * streams update the purchases list and two flags that the buy-click handler reads before starting
 * SeccionesActivity. Billing purchases and product details come from the hosting MainActivity, so
 * the fragment must be attached to one. Binding and view model are assigned before any
 * subscription because every handler uses them.
 */
package com.dortedex.abc.presentation.views.impreso

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.presentation.views.impreso_secciones.SeccionesActivity
import com.dortedex.abc.utils.PaySuscriptions
import java.text.SimpleDateFormat
import java.util.Locale
import q3.g_2
import qf.EdicionesSubBinding

class EdicionesSubFragment : BaseFragment(R.layout.fragment_ediciones_sub) {

    private lateinit var edicionImpresaViewModel: EdicionImpresaViewModel
    private lateinit var binding: EdicionesSubBinding
    /**
     * Lazy because requireContext() needs an attached fragment; first touched when the
     * RecyclerView gets its adapter in onViewCreated.
     */
    private val adapter by lazy {
        EdicionesAdapter(requireContext())
    }
    /**
     * Copy of the latest purchases emission; the buy click looks editions up here by building a
     * CompraEdicionImpresa from the folder, so the match depends on that class's equality.
     */
    private val purchases: MutableList<CompraEdicionImpresa> = mutableListOf()

    /**
     * Formats dates as two-digit day and month and a four-digit year, separated by slashes.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Written by the PIN and billing observers and read only by the buy-click handler; either
     * being true marks every edition as bought.
     */
    private var hasPinSubscription: Boolean = false
    private var hasBillingSubscription: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EdicionesSubBinding.bind(view)

        edicionImpresaViewModel = getViewModel()

        binding.itemsRv.adapter = adapter

        listenEdiciones()
        observePurchases()
        observeBuyClicks()
        observePinObject()
        observePinSuscriptions()
        observeSubscriptions()
        observeBillingPurchases()
        observerSkuDetails()
    }

    private fun listenEdiciones() {
        // The empty error handler means a failed edition load leaves the current list unchanged.
        edicionImpresaViewModel.ediciones.subscribe({
            val nuevas = it.toMutableList()
            val ediciones = adapter.ediciones
            // A short first page is replaced by a full one; otherwise new editions are appended without duplicates
            if (ediciones.isNotEmpty() && ediciones.size <= 10 && nuevas.size >= 10) {
                ediciones.clear()
                ediciones.addAll(nuevas)
                adapter.notifyDataSetChanged()
            } else if (ediciones.isEmpty()) {
                ediciones.addAll(nuevas)
            } else {
                for (edicion in nuevas) {
                    // contains relies on the edition type's equality, and each new item is checked
                    // against the whole list.
                    if (!ediciones.contains(edicion)) {
                        ediciones.add(edicion)
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }, { })
    }

    private fun observePurchases() {
        edicionImpresaViewModel.compras.subscribe({
            val compradas = it.toMutableList()
            adapter.compradas.clear()
            adapter.compradas.addAll(compradas)
            adapter.notifyDataSetChanged()
            // Emptying the editions makes the next edition emission take the empty-list branch and
            // reload them in full.
            adapter.ediciones.clear()
            purchases.clear()
            purchases.addAll(it)
        }, { })
    }

    private fun observeBuyClicks() {
        adapter.onBuyClick = {
            val compra = CompraEdicionImpresa(it.folder)
            startActivity(Intent(context, SeccionesActivity::class.java).apply {
                // indexOf returns -1 when no equal purchase exists; an active PIN or billing
                // subscription opens the edition as bought regardless.
                if (purchases.indexOf(compra) > -1 || hasPinSubscription || hasBillingSubscription) {
                    putExtra("is_bought", true)
                } else {
                    putExtra("is_bought", false)
                }
                putExtra("param_edicion_impresa", it)
            })
        }
    }

    private fun observePinObject() {
        edicionImpresaViewModel.pinObject.subscribe({
            // A missing start date is taken to mean the PIN was not accepted.
            if (it.fechaInicio == null) {
                showMessage("Pin no existe o ya fue utilizado!")
            } else {
                // Cleared so the next edition emission reloads the whole list.
                adapter.ediciones.clear()
                showMessage("Pin registrado!")
            }
        }, {
            showMessage(it.toString())
        })
    }

    private fun observePinSuscriptions() {
        edicionImpresaViewModel.pinSuscripcion.subscribe({
            // Any end date counts as active; it is not compared with the current date.
            hasPinSubscription = it.fechaFin != null
            if (hasPinSubscription) {
                binding.suscripcionesLayout.visibility = View.INVISIBLE
                binding.suscripcionActivaLayout.visibility = View.VISIBLE
                binding.suscripcionStatusText.text = "Tenés una suscripción activa."
                val fechaFin = it.fechaFin
                // Copying to a local val lets Kotlin smart-cast it to non-null for formatting.
                if (fechaFin != null) {
                    binding.suscripcionFechaText.text = "Suscripción válida hasta el ${dateFormat.format(fechaFin)}"
                }
            } else {
                binding.suscripcionStatusText.text = "No tienes una suscripción activa."
                binding.suscripcionesLayout.visibility = View.VISIBLE
                binding.suscripcionActivaLayout.visibility = View.INVISIBLE
            }
        }, { })
    }

    private fun observeSubscriptions() {
        edicionImpresaViewModel.suscripcion.subscribe({
            // A null or empty token counts as no billing subscription.
            hasBillingSubscription = !it.token.isNullOrEmpty()
            if (hasBillingSubscription) {
                if (hasBillingSubscription) {
                    binding.suscripcionesLayout.visibility = View.INVISIBLE
                    binding.suscripcionActivaLayout.visibility = View.VISIBLE
                    binding.suscripcionStatusText.text = "Tenés una suscripción activa."
                    binding.suscripcionFechaText.text = "Suscripción realizada el día ${dateFormat.format(it.fecha)}"
                } else {
                    binding.suscripcionStatusText.text = "No tienes una suscripción activa."
                    binding.suscripcionesLayout.visibility = View.VISIBLE
                    binding.suscripcionActivaLayout.visibility = View.INVISIBLE
                }
            }
        }, { })
    }

    private fun observeBillingPurchases() {
        (activity as MainActivity).billingPurchases.subscribe {
            adapter.ediciones.clear()
            // Clearing editions first lets the list reload fully after the subscription is saved.
            edicionImpresaViewModel.saveSuscripcion(it)
        }
    }

    private fun observerSkuDetails() {
        (activity as MainActivity).skuDetails.subscribe({ list: List<g_2> ->
            for (details in list) {
                if (details.c == PaySuscriptions.SEMANAL.productId) {
                    // A null anywhere in the safe-call chain makes the template print "null" after
                    // the label.
                    binding.weeklyButton.text = "SUSCRIPCIÓN SEMANAL ${details.h?.get(0)?.b?.a?.get(0)?.a}"
                    binding.weeklyButton.setOnClickListener {
                        (activity as MainActivity).launchBillingFlow(details)
                    }
                    // Skips the monthly check, since a product matched here cannot also match the
                    // monthly id.
                    continue
                }
                if (details.c == PaySuscriptions.MENSUAL.productId) {
                    binding.monthlyButton.text = "SUSCRIPCIÓN MENSUAL ${details.h?.get(0)?.b?.a?.get(0)?.a}"
                    binding.monthlyButton.setOnClickListener {
                        (activity as MainActivity).launchBillingFlow(details)
                    }
                }
            }
        }, {
            // Errors from the product details stream are shown to the user as text.
            showMessage(it.toString())
        })
    }

}
