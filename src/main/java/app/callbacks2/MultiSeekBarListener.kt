/*
 * Implements one SeekBar listener for three unrelated bars, picked by mode: a font-size preview
 * (0), a media route volume slider (1) and the seek bar of a player control bar (2). Each
 * secondary constructor fixes the mode, and the two untyped fields change meaning with it. context
 * holds the shared preferences, the r_2 instance or the ControlbarView. state holds the
 * FontSizeActivity, an h_2 runnable or the UI state saved when a drag begins. In modes 1 and 2,
 * onStopTrackingTouch relies on what onStartTrackingTouch stored.
 */
package app.callbacks2

import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.mediarouter.app.h_2
import androidx.mediarouter.app.r_2
import androidx.mediarouter.media.MediaRouter
import com.jwplayer.pub.api.UiState
import com.jwplayer.ui.views.ControlbarView
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.preferences.FontSizeActivity
import app.util.formatSeconds

/**
 * The primary constructor is private, so mode is only ever 0, 1 or 2, and the else branches below
 * serve mode 2.
 */
class MultiSeekBarListener private constructor(private val mode: Int, private val context: Any, private var state: Any?): SeekBar.OnSeekBarChangeListener {
    /**
     * The arguments are stored swapped by role: the preferences go into context and the activity
     * into state.
     */
    constructor(parent: FontSizeActivity, sharedPref: SharedPreferences): this(0, sharedPref, parent)

    /**
     * state starts null and is replaced right away, because the h_2 needs this listener to be
     * built; it also gets player as its dialog.
     */
    constructor(player: r_2): this(1, player, null) {
        state = h_2(this, 1)
        (state as h_2).dialog = player
    }

    /**
     * state starts as IDLE and is overwritten with the real UI state at every drag start.
     */
    constructor(playerView: ControlbarView): this(2, playerView, UiState.IDLE)

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        when(mode) {
            0 -> {
                val sharedPref = context as SharedPreferences
                val parent = state as FontSizeActivity
                // Positions 0 to 6 map to 9, 10, 12, 14, 16, 18 and 24 sp; any other position
                // falls back to 14. Every step of a drag updates the preview and commits that size
                // at once.
                when (progress) {
                    0 -> {
                        parent.previewText!!.textSize = 9f

                        with (sharedPref.edit()) {
                            this.putInt(parent.getString(R.string.content_size_key), 9)
                            commit()
                        }

                    }
                    1 -> {
                        parent.previewText!!.textSize = 10.toFloat()

                        with (sharedPref.edit()) {
                            putInt(parent.getString(R.string.content_size_key), 10)
                            commit()
                        }
                    }
                    2 -> {
                        parent.previewText!!.textSize = 12.toFloat()

                        with (sharedPref.edit()) {
                            putInt(parent.getString(R.string.content_size_key), 12)
                            commit()
                        }
                    }
                    3 -> {
                        parent.previewText!!.textSize = 14.toFloat()

                        with (sharedPref.edit()) {
                            putInt(parent.getString(R.string.content_size_key), 14)
                            commit()
                        }
                    }
                    4 -> {
                        parent.previewText!!.textSize = 16.toFloat()

                        with (sharedPref.edit()) {
                            putInt(parent.getString(R.string.content_size_key), 16)
                            commit()
                        }
                    }
                    5 -> {
                        parent.previewText!!.textSize = 18.toFloat()

                        with (sharedPref.edit()) {
                            putInt(parent.getString(R.string.content_size_key), 18)
                            commit()
                        }
                    }
                    6 -> {
                        parent.previewText!!.textSize = 24.toFloat()

                        with (sharedPref.edit()) {
                            putInt(parent.getString(R.string.content_size_key), 24)
                            commit()
                        }
                    }
                    else -> {
                        parent.previewText!!.textSize = 14.toFloat()

                        with (sharedPref.edit()) {
                            this.putInt(parent.getString(R.string.content_size_key), 14)
                            commit()
                        }
                    }
                }
            }
            1 -> {
                // Only user drags change the route volume, so progress set from code does not echo
                // back to the route. The route comes from the bar's tag, which must be set, since
                // a null tag throws here.
                if (fromUser) {
                    val route0 = bar!!.getTag() as MediaRouter.RouteInfo
                    route0.requestSetVolume(progress)
                }
            }
            else -> {
                val playerView = context as ControlbarView
                val set = ConstraintSet()
                // clone copies the view's current constraints, so applying the set changes only
                // the biases written below.
                set.clone(playerView)

                // controlbar is the view's measured width minus its padding and twice g0; max is
                // the seek bar's inner width in pixels.
                val controlbar = playerView.measuredWidth - playerView.paddingLeft - playerView.paddingRight - playerView.g0 * 2
                val thumb = playerView.Q.width.toFloat()
                val max = bar!!.measuredWidth - bar.paddingLeft - bar.paddingRight

                val offset = thumb / 2
                // A higher vertical bias sits lower, so portrait places the tooltip texts lower
                // than landscape.
                val bias = if (playerView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    0.8f
                } else {
                    0.45f
                }

                val weight = (max / bar.max.toFloat())
                val m2 = (controlbar - thumb)

                // The result is the track position as a fraction of the room left after the thumb
                // width. With controlbar 900, thumb 100, bar inner width 800, bar.max 400,
                // progress 200 and zero bar padding: weight is 2, m2 is 800, and the result is
                // 400/800 - 50/800 = 0.4375.
                val result = Math.max((weight * progress + bar.paddingLeft) / m2 - offset / m2, 0.0f)
                // The value is clamped to 0..1, the range horizontalBias accepts, so the tooltip
                // stays inside the bar at both ends.
                val constrainedResult = Math.min(result, 1.0f)

                // When W is set the text counts down from the end. With max 400 and progress 150,
                // it shows a minus sign before formatSeconds of 250.
                val formattedString = formatSeconds(Math.abs(if (playerView.W) progress - bar.max else progress).toDouble())
                playerView.R.text = if (playerView.W) "-$formattedString" else formattedString

                set.getConstraint(R.id.controlbar_position_tooltip_thumbnail).layout.horizontalBias = constrainedResult
                set.getConstraint(R.id.controlbar_position_tooltip_thumbnail_txt).layout.horizontalBias = constrainedResult
                set.getConstraint(R.id.controlbar_chapter_tooltip_txt).layout.horizontalBias = constrainedResult

                set.getConstraint(R.id.controlbar_position_tooltip_thumbnail_txt).layout.verticalBias = bias
                set.getConstraint(R.id.controlbar_chapter_tooltip_txt).layout.verticalBias = bias

                // Nothing moves until applyTo, and the set is rebuilt on every progress change.
                set.applyTo(playerView)

                // Seeking and the thumbnail lookup happen only for user drags; progress moved by
                // playback just repositions the tooltip.
                if (fromUser) {
                    playerView.t.seek(progress.toDouble())
                    playerView.t.thumbnailOnSeek.setValue(playerView.t.thumbnailProvider.getThumbnail(progress.toDouble()))
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        when (mode) {
            0 -> { }
            1 -> {
                val player = context as r_2

                // A pending h_2 callback is removed only while a route is already held in X, so it
                // cannot run during the drag. X then takes the route tagged on this bar, which may
                // be null.
                if (player.X != null) {
                    player.V.removeCallbacks(state as h_2)
                }
                player.X = bar!!.getTag() as MediaRouter.RouteInfo?
            }
            else -> {
                val playerView = context as ControlbarView

                // An a0 of 102 or 103 shows Q, and 101 or 103 shows R and T. So 103 shows all
                // three, and any other value hides them.
                val b3 = if (playerView.a0.equals(102) || playerView.a0.equals(103)) true else false
                val b1 = playerView.a0.equals(101)
                val b2 = playerView.a0.equals(103)

                // The UI state is saved before pausing, so onStopTrackingTouch can tell whether
                // playback was running before the drag.
                state = playerView.t.getUiState().value as UiState
                playerView.t.pause()
                playerView.V = false
                playerView.Q.visibility = if (b3) View.VISIBLE else View.GONE
                playerView.R.visibility = if (b1 || b2) View.VISIBLE else View.GONE
                playerView.T.visibility = if (b1 || b2) View.VISIBLE else View.GONE

                playerView.t.pauseControlsAutoHide()
            }
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        when (mode) {
            0 -> { }
            1 -> {
                val player = context as r_2
                // h_2 runs 500 ms after the drag ends, unless the next drag start removes it first
                // while X is set.
                player.V.postDelayed(state as h_2, 500)
            }
            else -> {
                val playerView = context as ControlbarView
                // Playback resumes only if it was PLAYING when the drag began; a player that was
                // paused stays paused.
                if (state == UiState.PLAYING) {
                    playerView.t.play()
                }
                playerView.Q.visibility = View.GONE
                playerView.R.visibility = View.GONE
                playerView.T.visibility = View.GONE

                playerView.V = true
                // Restarts the controls timer whose auto-hide was paused when the drag began.
                playerView.t.resetControlsTimer()
            }
        }
    }

}
