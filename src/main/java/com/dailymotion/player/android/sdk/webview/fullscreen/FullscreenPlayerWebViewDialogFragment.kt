/*
 * Shows the player in a frameless, full-screen dialog by moving the player's container view out of
 * its current parent and into this dialog's root layout, then handing it back to
 * FullscreenState.playerView through registerContainerView on exit. The activity's requested
 * orientation is saved in onCreate, forced to the fullscreen orientation on first view creation
 * and restored on exit, while an OrientationHelper is switched off and on with pause and resume.
 * Each start hides the system bars, lays the window out edge to edge and turns insets into
 * padding. Exit can start from Back, which also dismisses, or from onDismiss, and didRestoreState
 * keeps the second path from repeating the first.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.Orientation
import com.dailymotion.player.android.sdk.a_2
import com.dailymotion.player.android.sdk.R
import com.dailymotion.player.android.sdk.utils.Keep
import com.dailymotion.player.android.sdk.webview.toggleCast

@Keep
internal class FullscreenPlayerWebViewDialogFragment : DialogFragment() {

    /**
     * Root layout that receives the moved player container; it is null until onCreateView, so
     * addContainerView called earlier only stores the reference.
     */
    private var rootContainer: FrameLayout? = null
    private var containerView: a_2? = null
    /**
     * Set by exitFullscreenDialogFragment so the later onDismiss does not run the exit steps a
     * second time.
     */
    private var didRestoreState = false
    private var orientationHelper: OrientationHelper? = null
    /**
     * Activity orientation captured in onCreate and restored on exit; it stays 0 if no activity
     * was attached at creation.
     */
    private var orientationBeforeFullscreen: Int = 0

    /**
     * Stretches the window to match its parent and turns Back into an exit that also dismisses;
     * only Back is consumed, and other keys return false to keep their default handling.
     */
    private fun setupActivityForFullscreen() {
        val dialog = dialog
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitFullscreenDialogFragment(true)
                true
            } else {
                false
            }
        }
    }

    /**
     * Stops the orientation helper and gives the activity back the orientation saved in onCreate.
     */
    private fun removeActivityFullscreenSetup() {
        orientationHelper?.disable()
        e_2.a("[Fullscreen] restore orientation=$orientationBeforeFullscreen")
        activity?.requestedOrientation = orientationBeforeFullscreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog frame and title so the layout can fill the screen, and
        // theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_FRAME, 0)

        // Without an activity the helper stays null, so later enable, disable and orientation
        // setup calls do nothing.
        activity?.let {
            orientationBeforeFullscreen = it.requestedOrientation
            e_2.a("[Fullscreen] Saved orientation=$orientationBeforeFullscreen")
            orientationHelper = OrientationHelper(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupActivityForFullscreen()

        val view = inflater.inflate(R.layout.dm_sdk_fragment_dialog_fullscreen_player_webview, container, false)

        rootContainer = view.findViewById(R.id.fullscreenDialogRootContainer)

        // The fragment is registered in shared state before the container is moved, and exit later
        // clears it.
        FullscreenState.fragment = this

        val playerContainerView = FullscreenState.playerView?.containerView
        val fullscreenDialogFragment = FullscreenState.fragment

        // The container must leave its old parent first, because a View that still has a parent
        // cannot be added to another ViewGroup.
        if (playerContainerView != null && fullscreenDialogFragment != null) {
            (playerContainerView.parent as? ViewGroup)?.removeView(playerContainerView)
            fullscreenDialogFragment.addContainerView(playerContainerView)
        }

        // containerView is set only if addContainerView ran just above; if it did not, the ad view
        // is not resized.
        val imaManager = containerView?.adContainerView
        if (imaManager != null) {
            imaManager.resizeVideoView()
            imaManager.showExitFullscreenButton()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on first creation, so recreating the dialog does not toggle cast, fade in or
        // change orientation again.
        if (savedInstanceState == null) {
            containerView?.playerWebView?.controller.toggleCast()
            fadeInContainerView()
            // Example: ReversePortrait maps to SCREEN_ORIENTATION_REVERSE_PORTRAIT and then to
            // FullscreenOrientation.REVERSE_PORTRAIT, while a null orientation falls back to
            // landscape.
            val requestedOrientation = when (FullscreenState.orientation) {
                is Orientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                is Orientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                is Orientation.ReversePortrait -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                is Orientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                null -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            // Landscape has no case of its own and reaches LANDSCAPE through else.
            val orientation = when (requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> FullscreenOrientation.PORTRAIT
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> FullscreenOrientation.REVERSE_LANDSCAPE
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> FullscreenOrientation.REVERSE_PORTRAIT
                else -> FullscreenOrientation.LANDSCAPE
            }
            activity?.requestedOrientation = requestedOrientation
            // Current and last orientation start equal to the forced orientation, and the helper
            // is marked enabled.
            orientationHelper?.apply {
                currentOrientation = orientation
                lastOrientation = orientation
                enabled = true
            }
        }
    }

    /**
     * Starts fully transparent and animates to opaque over 300 ms; nothing happens when no
     * container is held.
     */
    private fun fadeInContainerView() {
        containerView?.let {
            it.alpha = 0f
            it.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * Any dismissal not preceded by an exit still restores state, and false avoids calling dismiss
     * from inside dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!didRestoreState) {
            exitFullscreenDialogFragment(false)
        }
        super.onDismiss(dialog)
    }

    /**
     * Adds the view full size and brings it above the root's other children.
     */
    internal fun addContainerView(containerView: a_2) {
        this.containerView = containerView
        rootContainer?.apply {
            addView(containerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            bringChildToFront(containerView)
        }
    }

    /**
     * The flag is set first so the onDismiss that follows dismiss() skips a second run. The steps
     * then show the bars, restore orientation, return the container to the player view, clear
     * shared state and toggle cast.
     */
    internal fun exitFullscreenDialogFragment(shouldDismiss: Boolean) {
        didRestoreState = true

        removeEdgeToEdgeSetup()
        removeActivityFullscreenSetup()
        if (shouldDismiss) {
            dismiss()
        }
        val playerContainerView = FullscreenState.playerView?.containerView
        val playerView = FullscreenState.playerView

        // The enter-fullscreen button comes back, and the container leaves the dialog root before
        // the player view registers it again.
        if (playerContainerView != null && playerView != null) {
            playerContainerView.adContainerView?.showEnterFullscreenButton()
            (playerContainerView.parent as? ViewGroup)?.removeView(playerContainerView)
            playerView.registerContainerView(playerContainerView)
        }

        // With shared state cleared, a later call finds no player view and skips the move back.
        FullscreenState.fragment = null
        FullscreenState.playerView = null
        containerView?.playerWebView?.controller.toggleCast()
    }

    /**
     * disable also sets the helper's enabled flag to false.
     */
    override fun onPause() {
        super.onPause()
        orientationHelper?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationHelper?.enable()
    }

    /**
     * Shows the system bars hidden by setupForEdgeToEdge; nothing happens without a window.
     */
    private fun removeEdgeToEdgeSetup() {
        val dialog = dialog
        val window = dialog?.window
        if (window != null) {
            val decorView = window.decorView
            val windowInsetsController = WindowCompat.getInsetsController(window, decorView)

            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Runs at every start, so the bars are hidden again after returning from the background.
     */
    override fun onStart() {
        super.onStart()

        setupForEdgeToEdge()
        setupActivityForFullscreen()
    }

    private fun setupForEdgeToEdge() {
        val dialog = dialog
        val window = dialog?.window

        if (window != null) {
            val decorView = window.decorView
            // From R the decor stops fitting system windows; before R, legacy layout flags are
            // OR-ed into the existing ones so content is laid out behind the status and navigation
            // bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            // The cutout mode is ALWAYS from R and SHORT_EDGES on P and Q, and the attributes are
            // written back only when the mode changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cutoutMode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                    } else {
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                val attributes = window.attributes
                if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                    attributes.layoutInDisplayCutoutMode = cutoutMode
                    window.attributes = attributes
                }
            }

            // Turning off contrast enforcement keeps the transparent bars from getting a system
            // scrim.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }

            val decorView_ = window.decorView
            val insetsController = WindowCompat.getInsetsController(window, decorView_)

            // Hidden bars reappear briefly on a swipe rather than staying shown.
            insetsController.apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            // Root padding keeps content clear of bars and cutout, and returning CONSUMED stops
            // the insets from reaching child views.
            view?.let {
                ViewCompat.setOnApplyWindowInsetsListener(it) { vv, windowInsets ->
                    // inset type mask covering the system bars and the display cutout
                    val systemBarsInsets = windowInsets.getInsets(647)
                    vv.setPadding(
                        systemBarsInsets.left,
                        systemBarsInsets.top,
                        systemBarsInsets.right,
                        systemBarsInsets.bottom
                    )
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }
}
