// Stand-in for Google Mobile Ads (not served here): the native ad loader.
package com.google.android.gms.ads

import android.content.Context
import com.dalrotix.stubs.MainThread
import com.dalrotix.stubs.StubAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    /**
     * Answers later on the main looper: a blank ad unit id fails through the AdListener, any other
     * hands [maxNumberOfAds] native ads to the native ad listener.
     */
    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        MainThread.post {
            if (adUnitId.isBlank()) {
                adListener?.onAdFailedToLoad(StubAds.invalidRequest())
            } else {
                repeat(maxNumberOfAds) { nativeAdLoadedListener?.onNativeAdLoaded(NativeAd()) }
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeAdLoadedListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        /**
         * Options are ignored in this stub, unlike Google Mobile Ads, which applies them to the
         * loaded native ads.
         */
        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adUnitId, nativeAdLoadedListener, adListener)
    }
}
