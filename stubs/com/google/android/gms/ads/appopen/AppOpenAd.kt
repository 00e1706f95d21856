// Stand-in for Google Mobile Ads (not served here): an app open ad.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.dalrotix.stubs.StubAds
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAd internal constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Reports showed, then dismissed, posted on the main looper; failed to show when the app is in the background. */
    fun show(activity: Activity) {
        StubAds.show(activity, { fullScreenContentCallback })
    }

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /** A blank ad unit id fails, any other loads; answered later on the main looper. */
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            StubAds.load(adUnitId, loadCallback) { AppOpenAd() }
        }
    }
}
