package com.dortedex.abc.utils

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.viewer.FinishOnClickListener
import app.viewer.ImageLoader
import com.dortedex.abc.R

/**
 * Full-screen image viewer: shows the image whose URL comes in the extra `R.string.image_zoom`
 * in a zoomable view, with a close button.
 */
class PhotoViewZoom : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view_zoom)
        val url = intent.getStringExtra(getString(R.string.image_zoom))
        ImageLoader.loadInto(this, url, findViewById<ImageView>(R.id.zoomImage))
        findViewById<ImageView>(R.id.closeButton).setOnClickListener(FinishOnClickListener(this, 0))
    }
}
