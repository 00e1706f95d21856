/*
 * Keeps one app-open ad for an activity and releases the caller's callback once. On construction
 * it reads a stored first-launch flag, then walks a deduplicated list of ad entries, requesting
 * app-open units one at a time until one loads. A loaded ad is shown at once only while the
 * callback has not yet run; otherwise it waits for resume. The shared flags isRequested,
 * isShowingAd and isShownOnLaunch block duplicate requests, shows and callbacks. onDestroy clears
 * the held ad and position, so the next load starts again from the first entry.
 */
package com.dalrotix.lib.helpers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.AppOpenAdType
import com.dalrotix.lib.extensions.getSafe
import com.dalrotix.lib.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Locale

/**
 * The activity is the context for preferences, loading and showing; the callback lets the caller
 * continue past the ad.
 */
class AppOpenAdHelper(
    private val activity: FragmentActivity,
    appOpen: AdModel.AllAds.AppOpenAd,
    private val callback: () -> Unit
) {
    companion object {
        private const val TAG = "AppOpenAdHelper"
        /**
         * Preference key that is stored as false during every construction, so only the first
         * instance after the data is cleared reads true.
         */
        private const val IS_FIRST_LAUNCH = "isFirstLaunch"
    }

    private var appOpenAd: AppOpenAd? = null

    /**
     * Entry now being tried; its index in ads decides which entry comes next.
     */
    private var currentAd: AdModel.AllAds.Ad? = null
    /**
     * True while a load is in flight, so a second request is not started.
     */
    private var isRequested = false
    private var isShowingAd = false
    private var ads: List<AdModel.AllAds.Ad> = emptyList()
    private var isFirstLaunch = true
    private var pref: SharedPreferences? = null
    /**
     * Once true, the callback will not run again and a newly loaded ad is not shown automatically.
     */
    private var isShownOnLaunch = false

    // ========================================
    // INITIALIZATION
    // ========================================

    init {

        isFirstLaunch = true
        // For a finishing or destroyed activity nothing is read or loaded, and the callback does
        // not run here.
        if (!activity.isFinishing && !activity.isDestroyed) {

            pref = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            isFirstLaunch = pref?.getBoolean(IS_FIRST_LAUNCH, true) ?: true

            // On the very first launch no ad is shown; the callback fires right away
            if (isFirstLaunch) {
                isShownOnLaunch = true
                callback()
            }
            pref?.edit {
                this.putBoolean(IS_FIRST_LAUNCH, false)
            }

            ads = appOpen.ads?.filterNotNull() ?: emptyList()
            // Removing duplicates gives each entry a single position for indexOf in loadNextAd.
            ads = ads.distinct()

            loadNextAd()
        }
    }

    // ========================================
    // AD LOADING
    // ========================================

    private fun loadNextAd() {
        if (ads.isEmpty()) return

        // With ads [A, B]: null picks A, a failed A picks B, and a failed B logs, runs the
        // callback and clears currentAd, so loadAd finds nothing to request.
        if (currentAd == null) {
            currentAd = ads.first()
        } else {
            val currentIndex = ads.indexOf(currentAd)
            // An entry that is no longer in the list keeps currentAd unchanged, so loadAd requests
            // it again.
            if (currentIndex != -1) {
                val nextIndex = currentIndex + 1
                if (nextIndex < ads.size) {
                    currentAd = ads[nextIndex]
                } else {
                    Log.e(message = "appOpenAd: All request failed.")
                    handleFirstLaunch()
                    onDestroy()
                }
            }
        }
        loadAd()
    }

    private fun loadAd() {
        // Loading is posted to the UI thread and is skipped when getSafe yields null.
        activity.getSafe()?.runOnUiThread {
            currentAd?.let { ad ->
                when (ad.adType) {
                    // Entries of any other type are skipped by moving on to the next one.
                    AppOpenAdType.appOpenAd.toString() -> loadNormalAppOpen()
                    else -> loadNextAd()
                }
            }
        }
    }

    // ========================================
    // AD LOAD METHODS
    // ========================================

    private fun loadNormalAppOpen() {
        Log.d(message = "loadNormalAppOpenAd() called")
        if (isRequested || isAdAvailable()) return

        isRequested = true

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d(message = "onAdLoaded() AppOpenAd called")
                appOpenAd = ad
                isRequested = false

                // After the callback has run, the ad is held until resume shows it.
                if(isShownOnLaunch.not()) {
                    showAdIfAvailable()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val currentIndex = ads.indexOf(currentAd)
                val errorMessage = "onAdFailedToLoad AppOpenAd message: (%s), index: (%d)"
                val message =
                    String.format(Locale.getDefault(), errorMessage, loadAdError.message, currentIndex)
                Log.e(TAG, message)
                isRequested = false
                loadNextAd()
            }
        }

        val adRequest = getAdRequest()
        // With no current entry, orEmpty passes an empty unit id.
        val adUnitId = currentAd?.adUnitId.orEmpty()

        // When the load is skipped here, isRequested stays true until onDestroy clears it.
        if (!activity.isFinishing && !activity.isDestroyed) {
            AppOpenAd.load(activity, adUnitId, adRequest, loadCallback)
        }

    }

    // ========================================
    // AD DISPLAY
    // ========================================

    private fun showAdIfAvailable() {
        if (isShowingAd) return

        if (isAdAvailable()) {
            Log.d(message = "Will show ad.")

            val callback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(message = "onAdDismissedFullScreenContent() called")
                    handleFirstLaunch()
                    resetAndLoadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(message = "onAdFailedToShowFullScreenContent() called with: adError = [$adError]")
                    // A failed show lets the caller continue too, and drops the spent ad for a
                    // new one.
                    handleFirstLaunch()
                    resetAndLoadAd()
                }

                override fun onAdShowedFullScreenContent() {
                    // This is the only place isShowingAd is set, so it turns true only after the
                    // SDK reports the ad on screen.
                    isShowingAd = true
                }
            }

            // The callback is attached before show so that dismissal and failure reach this
            // helper.
            appOpenAd?.fullScreenContentCallback = callback

            if (!activity.isFinishing && !activity.isDestroyed) {
                appOpenAd?.show(activity)
            }
        } else {
            Log.d(message = "Can not show ad.")
            // Nothing was held, so the cycle restarts from the first unit instead of showing,
            // unless a request is still pending.
            if (!isRequested) resetAndLoadAd()
        }
    }

    // ========================================
    // UTILITY METHODS
    // ========================================

    private fun handleFirstLaunch() {
        if(isShownOnLaunch.not()) {
            isShownOnLaunch = true
            callback()
        }
    }

    private fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    private fun isAdAvailable(): Boolean = appOpenAd != null

    /**
     * Clearing currentAd first makes loadNextAd begin again at the first entry.
     */
    private fun resetAndLoadAd() {
        onDestroy()
        loadNextAd()
    }

    // ========================================
    // LIFECYCLE
    // ========================================

    fun resume() {
        // The no-argument Handler uses the calling thread's looper and shows the ad after 500 ms.
        Handler().postDelayed({
            showAdIfAvailable()
        }, 500)
    }

    /**
     * isShownOnLaunch is left as it is, so a reset never lets the callback run a second time.
     */
    fun onDestroy() {
        appOpenAd = null
        currentAd = null
        isRequested = false
        isShowingAd = false
    }
}
