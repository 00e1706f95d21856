// Stand-in for Google Mobile Ads (not served here): the common base of the full-screen ads' load callbacks.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
