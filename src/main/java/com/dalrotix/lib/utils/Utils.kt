package com.dalrotix.lib.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.gms.ads.AdSize
import java.net.URLEncoder

object Utils {

    /**
     * Opens the app's store page in the Play Store app, or on the Play Store website when no app
     * handles market:// links. A non-empty adType or adLayout is sent as the install referrer.
     */
    fun openAppInPlayStore(activity: Activity, packageName: String, adType: String, adLayout: String) {
        var query = "id=$packageName"
        if (adType.isNotEmpty() || adLayout.isNotEmpty()) {
            // Encoding keeps the referrer one parameter. For example, adType "banner" and an empty
            // adLayout give referrer=utm_source%3Dbanner%26utm_medium%3D.
            query += "&referrer=" + URLEncoder.encode("utm_source=$adType&utm_medium=$adLayout", "UTF-8")
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?$query")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?$query"))
            )
        }
    }

    /**
     * An anchored adaptive banner size for the full screen width.
     */
    fun getAdaptiveAdSize(activity: Activity): AdSize {
        val displayMetrics = activity.resources.displayMetrics
        // Truncated to whole dp: 1080 px at density 2.625 gives 411.
        val adWidthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthDp)
    }
}
