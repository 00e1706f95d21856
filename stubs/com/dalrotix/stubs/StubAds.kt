// Stand-in support for Google Mobile Ads (not served here): the shared load and show behaviour
// of the full-screen ad stand-ins.
package com.dalrotix.stubs

import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

internal object StubAds {
    /** The error every load reports for a blank ad unit id. */
    fun invalidRequest() = LoadAdError(1, "Invalid request: the ad unit id is blank.", "com.google.android.gms.ads")

    /** Answers later on the main looper: a blank id fails, any other id loads [create]'s ad. */
    fun <AdT> load(adUnitId: String, callback: AdLoadCallback<AdT>, create: () -> AdT) {
        MainThread.post {
            if (adUnitId.isBlank()) callback.onAdFailedToLoad(invalidRequest()) else callback.onAdLoaded(create())
        }
    }

    /**
     * Reports showed, then [onReward] (rewarded kinds), then dismissed, each posted in that order.
     * The content callback is read when each step runs.
     */
    fun show(callback: () -> FullScreenContentCallback?, onReward: (() -> Unit)? = null) {
        MainThread.post { callback()?.onAdShowedFullScreenContent() }
        if (onReward != null) MainThread.post(onReward)
        MainThread.post { callback()?.onAdDismissedFullScreenContent() }
    }
}
