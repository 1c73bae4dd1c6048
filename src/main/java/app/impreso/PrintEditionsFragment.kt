/*
 * Shows the print editions in a horizontal list together with the subscription purchase controls,
 * and connects the editions view model, the Firebase-backed repository and the billing manager to
 * the views. onViewCreated first takes the view model factory and the billing manager from the app
 * component, then builds the repository and view model and subscribes to their event streams and
 * to the billing streams. Only after all subscriptions exist does it start the product details
 * query and the edition fetch. The subscriptions share the fields items, isLoading and
 * isSubscribed, and each one is added to disposables.
 */
package app.impreso

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat

import javax.inject.Inject

import app.piano.MessageDialogFragment
import app.repository.FirebaseEditionRepository
import app.repository.FunctionConsumer
import app.billing.BillingManager
import app.callbacks2.MultiClickListener
import app.presentation.impreso.SectionsViewModel
import app.presentation.impreso.SectionsViewModelFactory
import app.analytics.AnalyticsTracker
import app.databinding.FragmentImpresoBinding
import data.EdicionImpresaRepository2
import data.EdicionImpresaViewModelFactory
import com.dortedex.abc.di.AppComponent2

/**
 * PrintFragment places this fragment in its frameLayout container.
 */
class PrintEditionsFragment : MessageDialogFragment() {
    /**
     * Gets the accumulated items list through setItems, and its clickSubject sends edition clicks
     * to showRemoteMessageDialog.
     */
    val adapter = EdicionImpresaAdapter()
    /**
     * Set from the subscription purchase token and read when product details arrive, to decide
     * whether the purchase buttons are shown.
     */
    var isSubscribed: Boolean = false
    /**
     * True from ITEMS_LOADING until the next ITEMS_LOADED or MORE_ITEMS_LOADED event.
     */
    var isLoading = false
    /**
     * Holds every page added by MORE_ITEMS_LOADED, so the adapter always receives the full list
     * rather than just the newest page.
     */
    val items = ArrayList<Any>()
    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
    lateinit var edicionImpresaViewModel: EdicionImpresaViewModel

    @Inject
    lateinit var seccionesImpresoViewModelFactory: SectionsViewModelFactory

    @Inject
    lateinit var billingManager: BillingManager
    lateinit var binding: FragmentImpresoBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentImpresoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If appComponent is null, both lateinit fields must already have been injected, otherwise
        // the first use of billingManager below throws UninitializedPropertyAccessException.
        val appComponent: AppComponent2? = AbcApp.instance.appComponent
        if (appComponent != null) {
            seccionesImpresoViewModelFactory = appComponent.sectionsViewModelFactory()
            billingManager = appComponent.billingManager()
        }

        // The binding property is nullable because this button exists in only some layout
        // variants, so the listener is set only where the button exists.
        binding.buttonSuscripcionMensual?.setOnClickListener {
            val activity = requireActivity()
            billingManager.startBillingFlow("abone1abc", activity)
        }

        binding.buttonSuscripcionPin?.setOnClickListener(MultiClickListener(this, 13))

        binding.privacyPolice?.movementMethod = LinkMovementMethod.getInstance()
        binding.termsOfServices?.movementMethod = LinkMovementMethod.getInstance()


        binding.recyclerEdiciones.layoutManager = LinearLayoutManager(binding.recyclerEdiciones.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerEdiciones.adapter = adapter

        // The editions list takes 60% of the screen height
        val heightCoef = 0.6
        // Uses the system display metrics, so the height is the whole screen's, not the window's.
        // For example, 2000 px × 0.6 gives a list height of 1200 px.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val targetHeight = (screenHeight * heightCoef).toInt()

        val layoutParams = binding.recyclerEdiciones.layoutParams
        layoutParams.height = targetHeight
        binding.recyclerEdiciones.layoutParams = layoutParams

        val analyticsTracker = AnalyticsTracker()
        val repository = FirebaseEditionRepository()
        repository.fetchEditionsByUser()
        val editionFactory = EdicionImpresaViewModelFactory(repository)
        val newRepository = EdicionImpresaRepository2(repository)
        // The provider is scoped to this fragment, so the same view model is returned after
        // recreation, and the factory is used only when none exists yet.
        edicionImpresaViewModel = ViewModelProvider(this, EditionViewModelFactory(editionFactory, newRepository)).get(
            EdicionImpresaViewModel::class.java
        )
        val sectionsViewModel = ViewModelProvider(this, seccionesImpresoViewModelFactory).get(SectionsViewModel::class.java)


        // Each emission is a pair: first is an event code and second its payload. The work runs on
        // the io scheduler and the results are handled on the main thread.
        disposables.add(edicionImpresaViewModel.subject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (first, second) ->
                    when (first) {
                        EdicionImpresaViewModel.ERROR_LOAD_ITEMS -> {
                            val activity = requireActivity()
                            // Looks the view up in the activity's hierarchy rather than in this
                            // binding, and does nothing if the activity has no such view.
                            val errorMessage = activity.findViewById<View?>(R.id.textErrorMessage)
                            if (errorMessage != null) {
                                errorMessage.visibility = View.VISIBLE
                                val textErrorMessage = errorMessage as TextView
                                textErrorMessage.text = "Error al cargar datos."
                            }
                        }
                        EdicionImpresaViewModel.ITEMS_LOADED -> {
                            isLoading = false
                            EdicionImpresaCallback(this, 3).invoke(second)
                        }
                        EdicionImpresaViewModel.MORE_ITEMS_LOADED -> {
                            isLoading = false
                            // The payload for this event must be a list; any other type throws
                            // ClassCastException at the cast.
                            val allList = second as MutableList<Any>
                            items.addAll(allList)
                            adapter.setItems(items)
                        }
                        EdicionImpresaViewModel.ITEMS_LOADING -> {
                            isLoading = true
                        }
                    }

                }, {
                    throw it
                }
            )
        )


        disposables.add(adapter.clickSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showRemoteMessageDialog))
        // Each printEditionLoaded emission records one SEE_EDITIONS analytics event.
        disposables.add(edicionImpresaViewModel.repository.firebase.printEditionLoaded
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                AnalyticsTracker().trackEvent("SEE_EDITIONS", this)
            }, {throw it}))
        // Any emitted value shows a generic loading error. A stream error shows its own message,
        // or an empty text if the message is null, and ends the subscription.
        disposables.add(edicionImpresaViewModel.repository.firebase.pinObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showMessageDialog("Error al cargar ediciones.")
            }, {
                showMessageDialog(it.message.orEmpty())
            }))
        disposables.add(edicionImpresaViewModel.repository.firebase.suscriptionPinObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showMessageDialog(it)
            }, {throw it}))
        // Each change in subscription state reloads the editions, so purchased content appears
        // without reopening the screen.
        disposables.add(edicionImpresaViewModel.repository.firebase.suscriptionObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                edicionImpresaViewModel.fetchEdiciones()
            }, { throw it }))

        billingManager.queryActiveSubscriptions()
        disposables.add(billingManager.subscriptionPurchases
            .subscribe{
                // A null or empty token counts as not subscribed. There is no observeOn, so the
                // field is written on whichever thread the purchase stream emits from.
                isSubscribed  = !it.token.isNullOrEmpty()
            })
        // Hides the status view on every outcome, and shows the purchase controls only when the
        // user is not subscribed and billing is ready.
        disposables.add(billingManager.productDetailsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe({
            binding.statusSuscripcion?.visibility = View.GONE
            if (!isSubscribed && billingManager.isReady) {
                binding.buttonSuscripcionMensual?.visibility = View.VISIBLE
                binding.buttonSuscripcionSemanal?.visibility = View.VISIBLE
                binding.buttonSuscripcionPin?.visibility = View.VISIBLE
                binding.suscriptionButtonsContainer?.visibility = View.VISIBLE
            }
        }, {
            binding.statusSuscripcion?.visibility = View.GONE
        }))

        // This query runs after the product details subscriber above is in place, so its result is
        // handled.
        // EdicionImpresaCallback turns these results into views: the products' prices, a new
        // subscription to save, the user's bought editions, the subscription and pin subscription
        // status, and a redeemed pin.
        val source = edicionImpresaViewModel.repository.dataSource
        disposables.add(billingManager.productDetailsSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(EdicionImpresaCallback(this, 7), 27)))
        disposables.add(billingManager.subscriptionPurchases.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(EdicionImpresaCallback(this, 0), 25)))
        disposables.add(source.tokenResults.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(EdicionImpresaCallback(this, 2), 28)))
        disposables.add(source.editionPurchaseResults.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(EdicionImpresaCallback(this, 9), 28)))
        disposables.add(source.pinResults.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(EdicionImpresaCallback(this, 6), 28)))
        disposables.add(source.subscriptionResults.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(EdicionImpresaCallback(this, 4), 28)))

        billingManager.queryProductDetails()
        // The loaded editions come back through the subject handled above, and a subscription
        // change triggers this same call again.
        edicionImpresaViewModel.fetchEdiciones()


    }

    fun showMessageDialog(message: String) {
        // Forwards to showMessage, which MessageDialogFragment provides.
        showMessage(message)
    }

    /**
     * A click on an edition opens its sections.
     */
    fun showRemoteMessageDialog(edition: Any) {
        // Runs on the main thread because the clickSubject subscription observes on
        // AndroidSchedulers.mainThread.
        EdicionImpresaCallback(this, 1).invoke(edition)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
