package com.dalrotix.lib.extensions

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide

fun View.gone() {
    // GONE also frees the view's layout space; visible() brings it back.
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun ImageView.load(url: String) {
    // Glide.with(this) ties the request to the view's host, so it stops when the host is
    // destroyed.
    Glide.with(this).load(url).into(this)
}

/**
 * Tints the image with [color]; null leaves it as it is.
 */
fun ImageView.applyTint(color: Int?) {
    if (color == null) return
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
