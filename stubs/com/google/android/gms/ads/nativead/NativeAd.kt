// Stand-in for Google Mobile Ads (not served here): a loaded native ad. It has a headline and none of the other assets.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

class NativeAd internal constructor() {
    val headline: String? = "Test native ad"
    val body: String? = null
    val callToAction: String? = null
    val icon: Image? = null
    val starRating: Double? = null

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
