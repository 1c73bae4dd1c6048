/*
 * Shows the controls for media cast to a remote device: artwork, title, device name, position and
 * duration texts, a seek bar, a play/pause button and a loading spinner. The layout is inflated at
 * construction and its children are looked up once. initialize fills them from a CastMedia, and
 * updateProgress, the play/pause setters and the loading setters change them afterwards. Taps
 * leave through callback, and seek bar events go to a CastSeekBarListener that holds this view.
 * The isPlayButton flag decides both which icon shows and which callback a tap fires, so the two
 * always agree.
 */
package com.dailymotion.player.android.sdk.cast.controls

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.R
import com.dailymotion.player.android.sdk.cast.utils.CastUtils
import com.dailymotion.player.android.sdk.cast.utils.loadImage
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker

@RuntimeMarker
class CastControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @RuntimeMarker
    interface Callback {
        fun onPlayButtonClick()
        fun onPauseButtonClick()
        fun onSeekTo(position: Long)
    }

    /**
     * While this is null, taps on the play/pause button reach no one.
     */
    var callback: Callback? = null
    private var loadingProgressBar: ProgressBar? = null
    private var videoImageView: ImageView? = null
    private var videoTitleTextView: TextView? = null
    private var deviceNameTextView: TextView? = null
    /**
     * Unlike the other child views, this one is internal, so other classes in the module can reach
     * it.
     */
    internal var currentProgressTextView: TextView? = null
    private var maxProgressTextView: TextView? = null
    private var playPauseButton: ImageButton? = null
    private var seekBar: SeekBar? = null
    /**
     * When true, the play icon shows and a tap calls onPlayButtonClick. When false, the pause icon
     * shows and a tap calls onPauseButtonClick.
     */
    private var isPlayButton = false
    private var castMedia: CastMedia? = null

    init {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout.
        // That is what lets initializeLayout find them with findViewById, so it must run after
        // this line.
        LayoutInflater.from(context).inflate(R.layout.dm_sdk_cast_controls_view, this, true)
        initializeLayout()
    }

    private fun initializeLayout() {
        // Consumes clicks so they do not reach the views behind
        setOnClickListener {  }
        videoImageView = findViewById(R.id.videoImageView)
        videoTitleTextView = findViewById(R.id.videoTitleTextView)
        deviceNameTextView = findViewById(R.id.deviceNameTextView)
        currentProgressTextView = findViewById(R.id.currentProgressTextView)
        maxProgressTextView = findViewById(R.id.maxProgressTextView)
        playPauseButton = findViewById(R.id.playPauseButton)
        playPauseButton?.setOnClickListener {
            if (isPlayButton) {
                callback?.onPlayButtonClick()
            } else {
                callback?.onPauseButtonClick()
            }
        }
        seekBar = findViewById(R.id.seekBar)
        // The listener is given this view, so seek events can be handled with access to it.
        seekBar?.setOnSeekBarChangeListener(CastSeekBarListener(this))
        loadingProgressBar = findViewById(R.id.loadingProgressBarView)
    }

    /**
     * Formats whole seconds as elapsed time. For example, 75 gives "01:15" and 3725 gives
     * "1:02:05".
     */
    internal fun printableDuration(duration: Int): String {
        return DateUtils.formatElapsedTime(duration.toLong())
    }

    private fun setPauseButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_cast_ic_pause)
    }

    private fun setPlayButton() {
        playPauseButton?.setImageResource(R.drawable.dm_sdk_cast_ic_play)
    }

    private fun updatePlayPauseButtonView() {
        if (isPlayButton) {
            setPlayButton()
        } else {
            setPauseButton()
        }
    }

    fun hideLoading() {
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
        loadingProgressBar?.visibility = View.INVISIBLE
    }

    /**
     * Can be called again on the same view, so every field it sets is reset here rather than
     * relying on the state left by an earlier call.
     */
    fun initialize(castMedia: CastMedia, deviceName: String? = null, isPlayButton: Boolean) {
        this.castMedia = castMedia

        videoImageView?.let { imageView ->
            val castUtils = CastUtils()
            val imageUrl = castMedia.imageUrl
            // The image is loaded through the loadImage extension on a CastUtils created for each
            // call.
            castUtils.loadImage(imageUrl, imageView)
        }

        this.isPlayButton = isPlayButton
        updatePlayPauseButtonView()

        // Live media hides the progress texts and seek bar. Other media explicitly shows them
        // again, because an earlier initialize with live media may have hidden them.
        if (castMedia.isLive) {
            currentProgressTextView?.visibility = View.GONE
            maxProgressTextView?.visibility = View.GONE
            seekBar?.visibility = View.GONE
        } else {
            currentProgressTextView?.visibility = View.VISIBLE
            maxProgressTextView?.visibility = View.VISIBLE
            seekBar?.visibility = View.VISIBLE
        }

        videoTitleTextView?.text = castMedia.title
        currentProgressTextView?.text = context.getText(R.string.dm_sdk_cast_duration_init)
        maxProgressTextView?.text = context.getText(R.string.dm_sdk_cast_duration_init)
        seekBar?.progress = 0

        // The Long seconds are narrowed to Int for the seek bar and the texts.
        updateProgress(castMedia.startPlayingAtPosSec.toInt(), castMedia.durationSec.toInt())

        deviceNameTextView?.text = context.getString(
            R.string.dm_sdk_cast_native_cast_custom_ui_casting_to,
            deviceName
        )
    }

    fun showLoading() {
        loadingProgressBar?.visibility = View.VISIBLE
    }

    /**
     * Changes only the icon and the tap target, and fires no callback.
     */
    fun showPauseButton() {
        isPlayButton = false
        updatePlayPauseButtonView()
    }

    fun showPlayButton() {
        isPlayButton = true
        updatePlayPauseButtonView()
    }

    /**
     * Both values are in seconds, and the seek bar uses seconds too, so its max is the duration. The
     * max is set first: the seek bar clamps the progress to the max it has.
     */
    fun updateProgress(progressPositionSec: Int, durationSec: Int) {
        // For example, updateProgress(30, 120) sets max 120 and progress 30, and shows "00:30" and
        // "02:00".
        seekBar?.max = durationSec
        seekBar?.progress = progressPositionSec
        currentProgressTextView?.text = printableDuration(progressPositionSec)
        maxProgressTextView?.text = printableDuration(durationSec)
    }

    companion object {
        /**
         * The play/pause button's click for a listener outside the view: plays when the play icon
         * shows, else pauses.
         */
        @JvmStatic
        fun b(view: CastControlsView, v: View?) {
            if (view.isPlayButton) {
                view.callback?.onPlayButtonClick()
            } else {
                view.callback?.onPauseButtonClick()
            }
        }
    }
}
