// Stand-in for Google Mobile Ads (not served here): the view that holds a native ad's asset views. A real View, so layouts can hold it.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var mediaView: MediaView? = null
    private var boundAd: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        // This only stores the ad; the real view also tracks its asset views.
        boundAd = nativeAd
    }

    fun destroy() {
        boundAd = null
    }
}
