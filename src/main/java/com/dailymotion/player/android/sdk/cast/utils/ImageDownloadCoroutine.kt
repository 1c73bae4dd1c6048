/*
 * Downloads an image on the caller's thread, decodes it into a bitmap and hands the result to
 * SetImageBitmapCoroutine on the main thread.
 */
package com.dailymotion.player.android.sdk.cast.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.dailymotion.player.android.sdk.cast.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream
import java.net.URL

internal class ImageDownloadCoroutine(
    private val source: CastUtils,
    private val url: String?,
    private val imageView: ImageView
) {
    suspend fun run() {
        // Every failure yields a null bitmap that is still passed on: a null or malformed URL,
        // content that is not an InputStream, or an I/O error. Data that cannot be decoded also
        // gives null, because decodeStream returns null.
        val bitmap: Bitmap? = try {
            val inputStream = URL(url).content as InputStream
            inputStream.use {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                BitmapFactory.decodeStream(inputStream, null, options)
            }
        } catch (e: Exception) {
            Logger.e("Exception caught while downloading image: ${e.localizedMessage}")
            null
        }

        // A new scope is launched and not awaited, so run can return before the bitmap is set.
        CoroutineScope(Dispatchers.Main).launch {
            SetImageBitmapCoroutine(imageView, bitmap, null).invokeSuspend(Unit)
        }
    }
}
