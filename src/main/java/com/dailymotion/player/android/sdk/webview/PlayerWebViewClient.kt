/*
 * Handles the WebView's page, navigation and error callbacks for the player page, logging each one
 * with debugTag. For HTTP, SSL and request-based resource errors it hands a lambda to
 * dispatchQueue.a that forwards the details to controller, and nothing is forwarded when
 * controller is null. Navigation never happens inside the WebView: both shouldOverrideUrlLoading
 * variants return true and try to open the link with an ACTION_VIEW intent. The companion helpers
 * are static, so they take the client as a parameter to reach its private controller and debugTag.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.b_2
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.error.PlayerErrors

/**
 * Handle webview events
 *
 * @param dispatchQueue Used to run the error notifications on the main thread.
 * @param controller See [CastEventSink].
 * @param debugTag the tag name used for logs
 */
internal class PlayerWebViewClient(
        private val dispatchQueue: b_2,
        private val controller: CastEventSink?,
        private val debugTag: String
) : WebViewClient() {

    /**
     * The three page callbacks only log after the base call and never reach the controller.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        e_2.a("[$debugTag] onLoadResource: url=${url}")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        e_2.a("[$debugTag] onPageFinished: url=${url}")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        e_2.a("[$debugTag] onPageStarted: url=${url}")
    }

    /**
     * The older int-based overload only logs, while the request-based overload below also notifies
     * the controller.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        val infoString = "onReceivedError (api < 23) {\n" +
                "\terrorCode=${errorCode}\n" +
                "\tdescription=${description}\n" +
                "\tfailingUrl=${failingUrl}\n" +
                "}\n"

        e_2.a("[$debugTag] $infoString")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Every field is read with safe calls, so null request or errorResponse values appear as
        // "null" in the log.
        val infoString = "onReceivedHttpError {\n" +
                "\trequest=${request?.url}\n" +
                "\terror_status_code=${errorResponse?.statusCode}\n" +
                "\terror_reason_phrase=${errorResponse?.reasonPhrase}\n" +
                "}\n"

        e_2.a("[$debugTag] $infoString")

        // The notification is not called inline: it is wrapped in a lambda given to
        // dispatchQueue.a, which captures view, request and errorResponse as they are, nulls
        // included.
        dispatchQueue.a {
            notifyHttpError(this@PlayerWebViewClient, view, request, errorResponse)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The base WebViewClient implementation cancels the request through handler, so the load
        // does not go on after an SSL error.
        super.onReceivedSslError(view, handler, error)

        val infoString = "onReceivedSslError {\n" +
                "\thandler=${handler}\n" +
                "\terror {\n" +
                "\t\tprimaryError=${error?.primaryError}\n" +
                "\t\turl=${error?.url}\n" +
                "\t\tcertificate {\n" +
                "\t\tissuedTo=${error?.certificate?.issuedTo?.dName}\n" +
                "\t\tissuedBy=${error?.certificate?.issuedBy?.dName}\n" +
                "\t\t}\n" +
                "\t}\n" +
                "}\n"

        e_2.a("[$debugTag] $infoString")

        // The raw SslError is turned into a PlayerError by notifySslError, not here.
        dispatchQueue.a {
            // Do ssl error notification
            notifySslError(this@PlayerWebViewClient, view, handler, error)
        }
    }

    /**
     * The request-based overload can be called for subresources as well as the main page, so one
     * page load may report several errors here.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        val infoString = "onReceivedError (api >= 23) {\n" +
                "\trequest {\n" +
                "\t\turl=${request?.url}\n" +
                "\t\tmethod=${request?.method}\n" +
                "\t}\n" +
                "\terror {\n" +
                "\t\terrorCode=${error?.errorCode}\n" +
                "\t\terrorCode=${error?.description}\n" +
                "\t}\n" +
                "}\n"

        e_2.a("[$debugTag] $infoString")

        dispatchQueue.a {
            // Do resource error notification
            notifyResourceError(this@PlayerWebViewClient, view, request, error)
        }
    }

    override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
    ): Boolean {
        e_2.a("[$debugTag] shouldOverrideUrlLoading: url=${url}")

        // Null view or url skips the external open, but true is still returned, so the navigation
        // is dropped.
        if (view != null && url != null) {
            // The link is opened externally, and true is returned so the WebView stays on the
            // current page.
            openExternalUrl(this, view.context, url = url)
        }

        return true
    }

    /**
     * The uri overload of openExternalUrl is used because WebResourceRequest already holds a
     * parsed Uri.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        e_2.a("[$debugTag] shouldOverrideUrlLoading: request.url=${request?.url}")

        if (view != null && request != null) {
            openExternalUrl(this, view.context, uri = request.url)
        }

        return true
    }

    companion object {

        /**
         * Notify the controller of a page load error
         */
        private fun notifyError(
                playerWebViewClient: PlayerWebViewClient,
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
        ) {
            // The controller is nullable. With no controller, nothing is logged or built.
            playerWebViewClient.controller?.also {
                // For example, errorCode -2, a null description and failingUrl "x" give code "-2",
                // message "Error while loading url: x" and description "".
                val error = PlayerError(
                        errorCode.toString(),
                        "Error while loading url: ${failingUrl}",
                        description ?: ""
                )

                e_2.b("WebView received an error: $description")
                it.onPlayerError(error)
            }
        }

        /**
         * Notify the controller of a resource error
         */
        @RequiresApi(Build.VERSION_CODES.M)
        private fun notifyResourceError(
                playerWebViewClient: PlayerWebViewClient,
                webView: WebView?,
                resourceRequest: WebResourceRequest?,
                resourceError: WebResourceError?
        ) {
            // Request and error are passed through unchanged, and null values stay null.
            playerWebViewClient.controller?.also {
                it.onResourceError(resourceRequest, resourceError)
            }
        }

        /**
         * Notify the controller of an HTTP error
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        private fun notifyHttpError(
                playerWebViewClient: PlayerWebViewClient,
                webView: WebView?,
                resourceRequest: WebResourceRequest?,
                errorResponse: WebResourceResponse?
        ) {
            playerWebViewClient.controller?.also {
                it.onHttpError(resourceRequest, errorResponse)
            }
        }

        /**
         * Notify the controller of an SSL error
         */
        private fun notifySslError(
                playerWebViewClient: PlayerWebViewClient,
                webView: WebView?,
                errorHandler: SslErrorHandler?,
                error: SslError?
        ) {
            playerWebViewClient.controller?.also {

                // PlayerErrors.fromSslError receives the possibly null error as it is, and its
                // result goes to the same onPlayerError path that notifyError uses.
                val playerError = PlayerErrors.fromSslError(error)
                e_2.b("WebView received an SSL error: $error")

                it.onPlayerError(playerError)
            }
        }

        /**
         * url wins over uri. uri is used only when url is null or blank, so url="  " with uri set
         * opens uri. If neither is set, the intent has no data.
         */
        private fun openExternalUrl(playerWebViewClient: PlayerWebViewClient, context: Context, url: String? = null, uri: Uri? = null) {
            try {

                val intent = Intent(Intent.ACTION_VIEW)

                if (url != null && !url.isBlank() && url.isNotEmpty()) {
                    intent.data = Uri.parse(url)
                } else if ( uri != null) {
                    intent.data = uri
                }

                // FLAG_ACTIVITY_NEW_TASK is needed because the WebView's context may not be an
                // Activity, and starting an activity from a non-Activity context requires a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Any failure here, such as no app handling the intent, is caught below and
                // logged, so the WebView callback itself never throws.
                context.startActivity(intent)

            } catch (exception: Exception) {
                e_2.b("[${playerWebViewClient.debugTag}] Failed to open due to reason=${exception.localizedMessage}")
            }
        }
    }
}
