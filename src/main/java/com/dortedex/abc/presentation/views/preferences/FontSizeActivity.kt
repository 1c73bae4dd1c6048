package com.dortedex.abc.presentation.views.preferences

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.MultiClickListener
import app.callbacks2.MultiSeekBarListener
import com.dortedex.abc.R

/**
 * The font-size screen: the bar's steps set the preview's size and save it (MultiSeekBarListener mode 0).
 */
class FontSizeActivity : AppCompatActivity() {

    var previewText: TextView? = null
    lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font_size)
        sharedPref = getSharedPreferences(getString(R.string.abc_pref), MODE_PRIVATE)
        previewText = findViewById(R.id.previewText)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(MultiClickListener(this, 0))
        val seekBar = findViewById<SeekBar>(R.id.fontSizeSeekBar)
        // The bar starts on the step of the saved size (14 when nothing is saved).
        val sizes = intArrayOf(9, 10, 12, 14, 16, 18, 24)
        val size = sharedPref.getInt(getString(R.string.content_size_key), 14)
        previewText!!.textSize = size.toFloat()
        seekBar.progress = sizes.indexOf(size).takeIf { it >= 0 } ?: 3
        seekBar.setOnSeekBarChangeListener(MultiSeekBarListener(this, sharedPref))
    }
}
