package com.dortedex.abc.services

import android.app.IntentService
import android.content.Intent
import messages.StopServiceMessage
import org.greenrobot.eventbus.EventBus

/**
 * An [IntentService] subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 *
 */
class CancelAudioServiceIntent() : IntentService("CancelService") {


    /**
     * This method is invoked on the worker thread with a request to process.
     * Only one Intent is processed at a time, but the processing happens on a
     * worker thread that runs independently from other application logic.
     * So, if this code takes a long time, it will hold up other requests to
     * the same IntentService, but it will not hold up anything else.
     * When all requests have been handled, the IntentService stops itself,
     * so you should not call [.stopSelf].
     *
     * @param intent The value passed to [
     * Context.startService].
     */
    override fun onHandleIntent(intent: Intent?) {
        // Both live audio services subscribe to StopServiceMessage and call stopSelf, so the
        // notification's cancel button stops whichever one is registered.
        EventBus.getDefault().post(StopServiceMessage())
    }

}
