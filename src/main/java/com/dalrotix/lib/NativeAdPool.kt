/*
 * Requests native ads through the Google Mobile Ads AdLoader and keeps the ones that arrive in a
 * first-in, first-out queue. Each loadNativeAd call asks for one ad. Every loaded ad is queued and
 * then handed to the listener, while load errors reach the listener as a message. Consumers check
 * hasAd and take ads with pop.
 */
package com.dalrotix.lib

import android.content.Context
import com.dalrotix.lib.utils.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.LinkedBlockingQueue

class NativeAdPool(private val context: Context, private val nativeAdUnitId:String, private val listener: OnPoolRefreshedListener) {
    private var adLoader: AdLoader? = null
    private val nativeAdsPool = LinkedBlockingQueue<NativeAd>()
    private val TAG = "NativeAdPool"
    fun loadNativeAd() {

        // A new loader is built on every call and replaces the previous one in adLoader.
        val adLoaderBuilder = AdLoader.Builder(context, nativeAdUnitId)
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .setCustomControlsRequested(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .build()
        adLoaderBuilder.withNativeAdOptions(adOptions)

        adLoaderBuilder.forNativeAd { nativeAd ->
            Log.d(TAG, "onNativeAdLoaded() called")
            // The ad is queued before the listener runs, so hasAd is already true inside
            // onPoolRefreshed.
            push(nativeAd)
            listener.onPoolRefreshed(nativeAd)
        }

        adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                listener.onAdFailedToLoad(error.message)
            }
        })
        adLoader = adLoaderBuilder.build()
        // The count 1 requests a single ad per call, so filling the pool with more ads takes
        // repeated calls.
        adLoader?.loadAds(AdRequest.Builder().build(), 1)
    }

    private fun push(ad: NativeAd) {
        nativeAdsPool.add ( ad )
    }

    fun pop(): NativeAd? {
        // poll returns null instead of blocking when the queue is empty.
        return nativeAdsPool.poll()
    }
    fun hasAd() : Boolean {
        return nativeAdsPool.size>0
    }

    interface OnPoolRefreshedListener{
        fun onAdFailedToLoad(message: String)
        fun onPoolRefreshed(nativeAd: NativeAd)
    }
}
