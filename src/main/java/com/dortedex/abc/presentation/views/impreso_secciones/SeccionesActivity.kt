/*
 * Reads the edition and the bought flag from the intent, formats the edition date, and builds a
 * billing view model around the app's billing manager plus a sections view model. Three
 * subscriptions drive the screen: a section chosen in the adapter becomes a folder and page count,
 * a purchase sets isBought and is passed on, and non-zero billing response codes are passed on,
 * each through SeccionesResultHandler with its own code. updateUi mirrors isBought onto the
 * adapter and the buy button, and onDestroy disposes the subscriptions.
 */
package com.dortedex.abc.presentation.views.impreso_secciones

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.types.Pair2
import app.impreso.billingManager
import app.presentation.impreso.BillingViewModel
import app.presentation.impreso.EdicionImpresaAdapter
import app.presentation.impreso.SeccionesClickListener
import app.presentation.impreso.SeccionesResultHandler
import app.presentation.impreso.SectionsViewModel
import app.presentation.impreso.SectionsViewModelFactory
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.EdicionImpresa
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The sections of one print edition ("param_edicion_impresa"). Each section opens in the page
 * viewer once the edition is bought ("is_bought"); until then the buy button is shown.
 */
class SeccionesActivity : AppCompatActivity() {
    lateinit var binding: SeccionesBinding
    lateinit var edicionImpresa: EdicionImpresa
    lateinit var adapter: EdicionImpresaAdapter
    lateinit var billingViewModel: BillingViewModel
    lateinit var seccionesImpresoViewModel: SectionsViewModel
    /**
     * Empty until onCreate runs, and stays empty when the edition has no date.
     */
    var dateStr = ""
    var isBought = false
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeccionesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or wrongly typed extra falls back to an empty EdicionImpresa instead of
        // failing.
        edicionImpresa = intent.getSerializableExtra("param_edicion_impresa") as? EdicionImpresa ?: EdicionImpresa()
        isBought = intent.getBooleanExtra("is_bought", false)
        // Formatted as day/month/year with the device locale; with no fecha the label stays empty.
        dateStr = edicionImpresa.fecha?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) } ?: ""
        binding.fechaText.text = dateStr

        val billingManager = AbcApp.instance.appComponent.billingManager()
        // An anonymous factory is used so BillingViewModel can take the billing manager; the cast
        // is unchecked because create must return T.
        billingViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BillingViewModel(billingManager) as T
        }).get(BillingViewModel::class.java)
        seccionesImpresoViewModel = ViewModelProvider(this, SectionsViewModelFactory()).get(SectionsViewModel::class.java)

        adapter = EdicionImpresaAdapter(edicionImpresa)
        binding.seccionesRecycler.layoutManager = LinearLayoutManager(this)
        binding.seccionesRecycler.adapter = adapter

        binding.backButton.setOnClickListener(SeccionesClickListener(this, 0))
        binding.buyButton.setOnClickListener(SeccionesClickListener(this, 1))

        // A section's read button opens the viewer on that section's pages.
        disposables.add(adapter.subject.subscribe { section ->
            val folder = (section as Map<*, *>)["folder"] as? String ?: ""
            // Each section must be a map, or the cast above throws. A missing "folder" gives an
            // empty name and a missing or non-numeric "paginas" gives 0, so {folder="A",
            // paginas=12.0} becomes ("A", 12).
            val pages = (section["paginas"] as? Number)?.toInt() ?: 0
            SeccionesResultHandler(this, 0).invoke(Pair2(folder, pages))
        })
        // Purchases are handled on the main thread, and isBought is set before the handler runs,
        // so anything it triggers sees the edition as bought.
        disposables.add(billingManager.printEditionPurchases
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                isBought = true
                SeccionesResultHandler(this, 1).invoke(it)
            })
        // Response code 0 is dropped; every other code reaches the handler on the main thread.
        disposables.add(billingManager.responseCodes
            .filter { it != 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { SeccionesResultHandler(this, 2).invoke(it) })
        // Runs after all three subscriptions exist, so any emission it causes on those streams
        // reaches them.
        billingManager.queryProductDetails()

        // Applies the bought flag from the intent before any purchase arrives.
        updateUi()
    }

    /**
     * Once bought, the sections can be read and the buy button goes away.
     */
    fun updateUi() {
        // notifyDataSetChanged redraws every row so each one picks up the new selectable flag.
        adapter.selectable = isBought
        binding.buyButton.visibility = if (isBought) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
