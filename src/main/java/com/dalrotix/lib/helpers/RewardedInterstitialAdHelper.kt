/*
 * Runs a waterfall over a configured list of rewarded interstitial ads and reports to the caller
 * whether the user earned a reward. The public show call stores an identifier and callback, raises
 * a loading dialog and starts at the first ad. Each failed load steps to the next entry, and a
 * loaded Google ad is shown at once. Completed, failed and exhausted flows all end through
 * invokeCallback, which closes the dialog, resets the per-flow state and then hands back the
 * identifier and reward flag.
 */
package com.dalrotix.lib.helpers

import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.R
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.RewardedInterstitialAdType
import com.dalrotix.lib.extensions.getSafe
import com.dalrotix.lib.ui.dialogs.FullScreenDialog
import com.dalrotix.lib.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import java.util.Locale

/**
 * Keeps one waterfall's state in mutable fields, so each instance handles one flow at a time.
 */
class RewardedInterstitialAdHelper(private val activity: FragmentActivity, rewardInterstitial: AdModel.AllAds.RewardInterstitial) {

    companion object {
        private const val TAG = "RewardedInterstitialAdHelper"
    }

    /**
     * Holds the ads in order of priority; the flow walks it from index 0 and finds its place again
     * with indexOf.
     */
    private var ads: List<AdModel.AllAds.Ad> = emptyList()
    /**
     * Marks the waterfall position. Null means no flow is under way, so the next advance starts at
     * ads[0].
     */
    private var currentAd: AdModel.AllAds.Ad? = null

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Blocks a second Google load while one is still in flight.
     */
    private var isRewardVideoLoading: Boolean = false
    private var isRewardVideoShowing: Boolean = false

    private var rewardIdentifier: String = ""
    /**
     * Keeps the caller's callback after a flow ends, because only a new show call replaces it.
     */
    private var callback: ((String, Boolean) -> Unit)? = null

    /**
     * Also serves as the in-progress marker: while it is showing, a new show request starts
     * nothing.
     */
    private var loadingDialog: FullScreenDialog? = null

    init {
        ads = rewardInterstitial.ads?.filterNotNull() ?: emptyList()
        // Duplicates are removed because indexOf returns the first equal entry. With [A, B, A],
        // reaching the second A would map back to index 0 and revisit B.
        ads = ads.distinct()  // Ensure unique ads
    }

    private fun loadNextAd() {
        if (ads.isNotEmpty()) {
            if (currentAd == null) {
                currentAd = ads[0]
            } else {
                // Compares by equals, which is why the list must hold distinct entries.
                val index = ads.indexOf(currentAd)
                if (index != -1) {
                    if (index + 1 < ads.size) {
                        currentAd = ads[index + 1]
                    } else {
                        // Once the last entry has been tried, the flow ends unrewarded. For
                        // example, with [A, B], a failure on B reports false.
                        invokeCallback(false)
                    }
                }
            }
            // Loading runs on the UI thread; an adType that matches neither branch moves on to the
            // next ad.
            loadAd()
        } else {
            invokeCallback(false)
        }
    }

    private fun loadAd() {
        activity.getSafe()?.runOnUiThread {
            when (currentAd?.adType) {
                RewardedInterstitialAdType.rewardInterstitial.toString() -> {
                    // A missing unit id is passed on as an empty string.
                    loadNormalRewardedInterstitial(currentAd?.adUnitId ?: "")
                }
                RewardedInterstitialAdType.inHouseRewardInterstitial.toString() -> {
                    loadInHouseRewardedInterstitial()
                }
                else -> if (currentAd != null) loadNextAd()
            }
        }
    }

    private fun loadNormalRewardedInterstitial(adUnitId: String) {
        // The request is skipped when the activity is no longer usable or another load is still
        // pending.
        if (!activity.isFinishing && !activity.isDestroyed && !isRewardVideoLoading) {
            isRewardVideoLoading = true
            RewardedInterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        // The index is found only for logging.
                        val index = ads.indexOf(currentAd)
                        Log.e(TAG, "Admob ads: RewardedInterstitial onAdLoaded for index: $index")
                        rewardedInterstitialAd = ad
                        isRewardVideoLoading = false
                        showLoadedRewardedInterstitialAd()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e(TAG, "onAdFailedToLoad$loadAdError")
                        isRewardVideoLoading = false
                        val index = ads.indexOf(currentAd)
                        Log.e(TAG, String.format(Locale.getDefault(), "onAdFailedToLoad RewardedInterstitial message: (%s), index: (%d)", loadAdError.message, index))
                        // A failed load falls through to the next entry rather than ending the
                        // flow.
                        loadNextAd()
                    }
                })
        }
    }

    private fun loadInHouseRewardedInterstitial() {
        // The in-house type is not displayed here; it ends the flow at once with no reward.
        invokeCallback(false)
    }

    /**
     * Stores the identifier and callback for the end of the flow, shows a full-screen loading
     * dialog, then starts from the first ad. While the loading dialog is still up, a new call only
     * takes over the pending flow's identifier and callback. If the activity is finishing or
     * destroyed, nothing happens and the callback is not called.
     */
    fun showRewardedInterstitialAd(rewardIdentifier: String, callback: (String, Boolean) -> Unit) {
        this.rewardIdentifier = rewardIdentifier
        this.callback = callback
        if (loadingDialog?.isShowing == true) return

        if (!activity.isFinishing && !activity.isDestroyed) {
            loadingDialog = FullScreenDialog(activity, R.layout.activity_loading)
            loadingDialog?.show()
            loadNextAd()
        }
    }

    private fun showLoadedRewardedInterstitialAd() {
        Log.d("showLoadedRewardedInterstitialAd() called")
        // Captured by the reward listener and the content callbacks. The listener sets it to true,
        // and the dismiss callback later reports that value.
        var isRewardEarned = false

        // Only a loaded ad of the Google type is shown; any other state ends the flow unrewarded.
        if (currentAd?.adType != RewardedInterstitialAdType.rewardInterstitial.toString() || rewardedInterstitialAd == null) {
            invokeCallback(isRewardEarned)
            return
        }

        // Stops a second show of an ad that is already on screen.
        if (isRewardVideoShowing) {
            Log.d(TAG, "isRewardVideoShowing: true")
            return
        }

        rewardedInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("onAdFailedToShowFullScreenContent() called with: adError = $adError")
                // A failed show reports the current flag, which is false unless the reward
                // listener has already run.
                invokeCallback(isRewardEarned)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d("onAdShowedFullScreenContent() called")
                isRewardVideoShowing = true
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("onAdDismissedFullScreenContent() called")
                invokeCallback(isRewardEarned)
            }
        })

        if (!activity.isFinishing && !activity.isDestroyed) {
            rewardedInterstitialAd?.show(activity) { rewardItem ->
                Log.d("onUserEarnedReward() called with: rewardItem = $rewardItem")
                isRewardEarned = true
            }
        }
    }

    /**
     * Dismisses the dialog and resets state before calling back, so the callback can start a fresh
     * flow that begins again at the first ad.
     */
    private fun invokeCallback(isRewardEarned: Boolean) {
        Log.d("invokeCallback() called")
        loadingDialog?.dismiss()
        onDestroy()
        callback?.invoke(rewardIdentifier, isRewardEarned)
    }

    /**
     * Clears only the per-flow fields and keeps the ad list, identifier, callback and dialog
     * reference.
     */
    fun onDestroy() {
        rewardedInterstitialAd = null
        isRewardVideoLoading = false
        isRewardVideoShowing = false
        currentAd = null
    }
}
