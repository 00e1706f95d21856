// Stand-in for Google Mobile Ads (not served here): SDK start-up and request configuration.
package com.google.android.gms.ads

import android.content.Context
import com.dalrotix.stubs.MainThread
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Reports completion later on the main looper. */
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        MainThread.post { listener.onInitializationComplete(InitializationStatus()) }
    }

    /** Nothing here serves test ads differently, so the configuration is not kept. */
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {}
}
