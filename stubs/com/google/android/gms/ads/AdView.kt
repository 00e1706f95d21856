// Stand-in for Google Mobile Ads (not served here): a banner view. A real View, so layouts and helpers can hold it.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalrotix.stubs.MainThread
import com.dalrotix.stubs.StubAds

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    /**
     * Answers later on the main looper to the listener set by then: a blank ad unit id fails,
     * any other loads.
     */
    fun loadAd(adRequest: AdRequest) {
        // No size is needed here; Google Mobile Ads throws when the size is unset.
        MainThread.post {
            val listener = adListener ?: return@post
            if (adUnitId.isBlank()) listener.onAdFailedToLoad(StubAds.invalidRequest()) else listener.onAdLoaded()
        }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
    }
}
