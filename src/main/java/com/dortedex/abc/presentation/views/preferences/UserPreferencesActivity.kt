/*
 * Shows and edits user preferences. It reads the stored theme index, start channel and login token
 * from one private SharedPreferences file and shows them as labels. Each tappable row is handed to
 * PreferencesClickListener or ClickDispatcher with an integer code. Views are inflated and looked
 * up by hand into an ActivityUserPreferencesBinding, so onCreate must finish before any other
 * member touches binding or sharedPref. A login result comes back through loginResultLauncher into
 * updatePianoToken, which stores the token and refreshes the login label.
 */
package com.dortedex.abc.presentation.views.preferences

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks2.ClickDispatcher
import app.callbacks2.PreferencesClickListener
import com.dortedex.abc.databinding.ActivityUserPreferencesBinding
import com.dortedex.abc.R
import com.dortedex.abc.presentation.custom_ui.TextViewLatoRegular
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import app.home.AdsConsentManager
import app.pianoid.PianoIdContract
import app.result.TokenParcel

class UserPreferencesActivity : AppCompatActivity() {

    lateinit var binding: ActivityUserPreferencesBinding
    lateinit var sharedPref : SharedPreferences


    /**
     * Indexed by the stored start_from_key value, so its order must match the stored indices.
     */
    val channelNames = arrayOf<CharSequence>("Portal Online","Canal Televisión","Radio Onda Media","Radio Frecuencia", "Edición Impresa")
    /**
     * Indexed by the stored day_night_theme value: 0 shows Claro, 1 Oscuro and 2 Por defecto.
     */
    val themeNames = arrayOf("Claro","Oscuro", "Por defecto")

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; a null or empty result reaches updatePianoToken and sets the label to logged
     * out.
     */
    val loginResultLauncher = registerForActivityResult(
        PianoIdContract()
    ) { result: TokenParcel? ->

        updatePianoToken(result)
    }

    lateinit var consentInformation: AdsConsentManager
    companion object {
        /**
         * Fallback theme index when nothing is stored, which selects themeNames[0].
         */
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.activity_user_preferences, null, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        val appThemeLabel: TextViewLatoRegular = requireChild(R.id.appThemeLabel)
        val backButton: ImageView = requireChild(R.id.backButton)
        val btnConsentimiento: Button = requireChild(R.id.btnConsentimiento)
        val constraintAppTheme: ConstraintLayout = requireChild(R.id.constraintAppTheme)
        val fontSizeConstraint: ConstraintLayout = requireChild(R.id.fontSizeConstraint)
        val initLogin: TextView = requireChild(R.id.initLogin)
        val recyclerStartFrom: ConstraintLayout = requireChild(R.id.recyclerStartFrom)
        val startFromLabel: TextViewLatoRegular = requireChild(R.id.startFromLabel)
        // The toolbar is looked up only so that a layout without it fails here; the binding does
        // not take it.
        requireChild<Toolbar>(R.id.toolbar)
        // The layout root must be a LinearLayout or this cast throws; the arguments follow the
        // binding constructor's parameter order.
        binding = ActivityUserPreferencesBinding(v as LinearLayout,
            appThemeLabel,
            backButton,
            btnConsentimiento,
            constraintAppTheme,
            fontSizeConstraint,
            initLogin,
            recyclerStartFrom,
            startFromLabel)
        setContentView(v)
        sharedPref = getSharedPreferences(getString(R.string.abc_pref), MODE_PRIVATE)

        val selectedItem = sharedPref.getInt(getString(R.string.day_night_theme), defaultIndex)

        // A stored value outside 0 to 2 matches no branch and leaves the label with its layout
        // text.
        when (selectedItem) {
            0 -> binding.appThemeLabel.text = themeNames[0]
            1 -> binding.appThemeLabel.text = themeNames[1]
            2 -> binding.appThemeLabel.text = themeNames[2]
        }
        binding.backButton.setOnClickListener(PreferencesClickListener(this, 0))
        binding.fontSizeConstraint.setOnClickListener(PreferencesClickListener(this, 1))
        binding.recyclerStartFrom.setOnClickListener(PreferencesClickListener(this, 2))
        binding.constraintAppTheme.setOnClickListener(PreferencesClickListener(this, 3))

        val sharedPref: SharedPreferences = getSharedPreferences(getString(R.string.abc_pref), MODE_PRIVATE)
        val channelIndex : Int = sharedPref.getInt(getString(R.string.start_from_key), 0)
        binding.startFromLabel.text = channelNames[channelIndex]
        val pianoToken = sharedPref.getString(getString(R.string.piano_token),"")
        // A missing key yields the empty default, so only a non-empty token counts as logged in.
        if(!pianoToken.isNullOrEmpty()){
            binding.initLogin.text = PreferencesLabels.loggedIn
        } else {
            binding.initLogin.text = PreferencesLabels.loggedOut
        }

        // The dispatcher gets the token as read here; updatePianoToken later changes the stored
        // value and the label but not this captured argument.
        binding.initLogin.setOnClickListener(ClickDispatcher(0, this, pianoToken))
        // Instantiate the user messaging consent manager
        consentInformation = AdsConsentManager.getInstance(this)
        // The consent button is shown only when the consent manager reports that privacy options
        // are required.
        binding.btnConsentimiento.visibility = if (consentInformation.consentInformation.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnConsentimiento.setOnClickListener(PreferencesClickListener(this, 4))

    }

    override fun onResume() {
        super.onResume()

        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {

            // dark theme
        } else {
            // Assigning the flag replaces any other system UI flags and makes status bar icons
            // dark for a light background; in night mode the flags are left unchanged.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // light theme
        }
    }

    fun updatePianoToken(result: TokenParcel?){
        val editor = sharedPref.edit()
        // A null value removes the key, so onCreate later reads the empty default and shows logged
        // out; commit writes synchronously before the label changes.
        editor.putString(getString(R.string.piano_token),result?.value)
        editor.commit()
        binding.initLogin.text = if (result?.value.isNullOrEmpty()) PreferencesLabels.loggedOut else PreferencesLabels.loggedIn
    }

}
