// Stand-in for TouchImageView's listener (com.ortiz.touchview, not served here): told when the
// picture moves or its zoom changes.
package com.ortiz.touchview

interface OnTouchImageViewListener {
    fun onMove()
}
