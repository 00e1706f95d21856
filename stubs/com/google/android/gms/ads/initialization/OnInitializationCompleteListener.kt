// Stand-in for Google Mobile Ads (not served here): the MobileAds.initialize callback.
package com.google.android.gms.ads.initialization

// The status is nullable because the only caller's lambda declares InitializationStatus?.
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus?)
}
