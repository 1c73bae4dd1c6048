/*
 * Shows a bottom sheet with a vertical cotizacion list and a horizontal week-temperature list, and
 * fills both from two API requests. onCreateView binds the layout's five required children into a
 * binding that lives until onDestroyView. onViewCreated then gets the view model through the app
 * component's factory, attaches the adapters and starts both requests. The requests run on the io
 * scheduler and deliver on the main thread to a MainResultCallback built with 0 or 1. Both are
 * held in one CompositeDisposable, which onDestroyView clears together with the binding.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.presentation.custom_ui.TextViewLatoBold
import com.dortedex.abc.databinding.ActivityCotiClimaBinding
import com.dortedex.abc.di.AppComponent2
import com.dortedex.abc.presentation.activities.main.MainActivityViewModel as ClimaViewModel
import androidx.viewbinding.ViewBindings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CotiClimaSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: MainViewModelFactory

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivityViewModel: ClimaViewModel

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    var binding: ActivityCotiClimaBinding? = null
    val disposables = CompositeDisposable()

    val cotizacionAdapter = CotizacionAdapter()
    val weekTempAdapter = ClimaAdapter(this)

    /**
     * Gives the dialog the bottom-sheet style from the app resources instead of the default theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_coti_clima, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.cotizacionRecycler
        // missingId moves forward before each lookup. So if cotizacionRecycler and imgTemp are
        // found but recyclerWeekTemp is not, the exception names recyclerWeekTemp.
        val cotizacionRecycler = ViewBindings.findChildViewById(view, R.id.cotizacionRecycler) as RecyclerView?
        if (cotizacionRecycler != null) {
            missingId = R.id.imgTemp
            val imgTemp = ViewBindings.findChildViewById(view, R.id.imgTemp) as ImageView?
            if (imgTemp != null) {
                missingId = R.id.recyclerWeekTemp
                val recyclerWeekTemp = ViewBindings.findChildViewById(view, R.id.recyclerWeekTemp) as RecyclerView?
                if (recyclerWeekTemp != null) {
                    missingId = R.id.txtCity
                    val txtCity = ViewBindings.findChildViewById(view, R.id.txtCity) as TextViewLatoBold?
                    if (txtCity != null) {
                        missingId = R.id.txtTemp
                        val txtTemp = ViewBindings.findChildViewById(view, R.id.txtTemp) as TextViewLatoBold?
                        if (txtTemp != null) {
                            // The root must itself be a LinearLayout; any other root throws a
                            // ClassCastException instead of the missing-view error.
                            val layout = view as LinearLayout
                            binding = ActivityCotiClimaBinding(layout, cotizacionRecycler, imgTemp, recyclerWeekTemp, txtCity, txtTemp)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes both subscriptions but leaves the container usable, so a recreated view
        // can add new ones. Clearing before the binding is nulled stops pending results from being
        // delivered afterwards.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DI
        val appComponent =
            (AbcApp.instance!!.appComponent as AppComponent2)
        // The @Inject field is filled by hand from the app component; a null AbcApp.instance
        // throws here.
        viewModelFactory = appComponent.mainViewModelFactory()

        // ViewModel
        mainActivityViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ClimaViewModel::class.java)

        // RecyclerViews
        binding!!.cotizacionRecycler.adapter = cotizacionAdapter
        // binding!! holds because onCreateView either set it or threw before this callback runs.
        binding!!.cotizacionRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Unlike the vertical cotizacion list, the week list scrolls horizontally.
        binding!!.recyclerWeekTemp.adapter = weekTempAdapter
        binding!!.recyclerWeekTemp.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Cotizaciones
        disposables.addAll(
            mainActivityViewModel.repository.api
                .getCotizaciones()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { MainResultCallback(this, 0).invoke(it) },
                    { it.printStackTrace() }
                ),

            // Clima
            mainActivityViewModel.repository.api
                .getClima()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { MainResultCallback(this, 1).invoke(it) },
                    { it.printStackTrace() }
                )
        )
    }
}
