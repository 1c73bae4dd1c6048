package hc

import android.widget.ImageView
import com.dortedex.abc.app.AbcApp
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

/**
 * The front page's image loader: one Picasso on the application's context; a request is set up, then put into its view.
 */
class ImageLoader private constructor(private val picasso: Picasso) {

    fun load(url: String?): Request = Request(picasso.load(url))

    class Request(private val creator: RequestCreator) {
        var fitToView = false
        var loadingEnabled = false
        var enabled = true
        var fadeIn = true
        /** Waits for the view's size and fits the picture to it, as fitToView does. */
        var deferred: Boolean
            get() = fitToView
            set(value) {
                fitToView = value
            }

        fun transform(transformation: Transformation) {
            creator.transform(transformation)
        }

        fun placeholder(res: Int) {
            creator.placeholder(res)
        }

        fun centerCrop() {
            creator.centerCrop()
        }

        fun resize(width: Int, height: Int) {
            creator.resize(width, height)
        }

        fun centerInside() {
            creator.centerInside()
        }

        fun error(res: Int) {
            creator.error(res)
        }

        /** Picasso starts the request in into(). */
        fun start() {
        }

        /** Picasso prepares the request in into(). */
        fun prepare() {
        }

        /** Loads only while the request is enabled. */
        fun into(view: ImageView) {
            if (!enabled) return
            if (fitToView) creator.fit()
            if (!fadeIn) creator.noFade()
            creator.into(view)
        }
    }

    companion object {
        private var instance: ImageLoader? = null

        @JvmStatic
        fun get(): ImageLoader {
            return instance ?: ImageLoader(Picasso.Builder(AbcApp.instance).build()).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): ImageLoader = get()

        @JvmStatic
        fun instance(): ImageLoader = get()
    }
}
