/*
 * Base fragment that shows an info dialog with a single positive button and posts
 * loading-indicator on/off events to the default EventBus. It also disposes its shared Rx
 * subscriptions when destroyed.
 */
package app.piano

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.callbacks2.CancelDialogListener
import app.messages.LoadingEvent
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

open class MessageDialogFragment : Fragment() {
    val timestampFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
    val disposables = CompositeDisposable()

    fun showMessage(message: String) {
        // Skips the dialog when the fragment has no host, since requireContext would throw.
        if (!isAdded) return

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Info")
        builder.setMessage(message)
        builder.setPositiveButton("Aceptar", CancelDialogListener())
        val dialog = builder.create()
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun showLoading() {
            EventBus.getDefault().post(LoadingEvent(true))
        }

        @JvmStatic
        fun hideLoading() {
            EventBus.getDefault().post(LoadingEvent(false))
        }
    }

    /**
     * Final, so subclasses cannot skip disposing the shared subscription container.
     */
    final override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        disposables.clear()
    }
}
