// Stand-in for Google Mobile Ads (not served here): banner sizes in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(private val width: Int, private val height: Int) {
    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        /** A banner as wide as asked, 50 dp high. */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize = AdSize(width, 50)
    }
}
