// Stand-in for Google Mobile Ads (not served here): load events of banners (AdView) and native ads (AdLoader).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
