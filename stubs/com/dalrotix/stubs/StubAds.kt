// Stand-in support for Google Mobile Ads (not served here): the shared load and show behaviour
// of the full-screen ad stand-ins.
package com.dalrotix.stubs

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdError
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
     * An [activity] that is not started (the app is not in the foreground) gets a failed show
     * (code 3) instead. The content callback is read when each step runs.
     */
    fun show(activity: Activity, callback: () -> FullScreenContentCallback?, onReward: (() -> Unit)? = null) {
        if ((activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false) {
            val error = AdError(3, "The app is not in the foreground.", "com.google.android.gms.ads")
            MainThread.post { callback()?.onAdFailedToShowFullScreenContent(error) }
            return
        }
        MainThread.post { callback()?.onAdShowedFullScreenContent() }
        if (onReward != null) MainThread.post(onReward)
        MainThread.post { callback()?.onAdDismissedFullScreenContent() }
    }
}
