package com.dalrotix.lib

import android.app.Application
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.FirebaseApp

/**
 * The game's Application extends this. It initialises Firebase and keeps the server's colours and
 * the native ad that NativeAdActivity shows.
 */
open class BaseApplication : Application() {

    /**
     * These live only in memory and start null; after the process restarts they stay null until
     * set again.
     */
    private var primaryColorValue: Int? = null
    private var secondaryColorValue: Int? = null
    private var nativeAdValue: NativeAd? = null

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity starts, so the ad screens' Analytics calls find Firebase set
        // up.
        FirebaseApp.initializeApp(this)
    }

    fun setPrimaryColor(color: Int?) {
        primaryColorValue = color
    }

    fun getPrimaryColor(): Int? = primaryColorValue

    fun setSecondaryColor(color: Int?) {
        secondaryColorValue = color
    }

    fun getSecondaryColor(): Int? = secondaryColorValue

    /**
     * Null means there is no native ad, and NativeAdActivity then closes at once.
     */
    fun setNativeAd(nativeAd: NativeAd?) {
        nativeAdValue = nativeAd
    }

    fun getNativeAd(): NativeAd? = nativeAdValue
}
