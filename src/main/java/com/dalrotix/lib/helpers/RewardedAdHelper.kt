package com.dalrotix.lib.helpers

import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.R
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.RewardedAdType
import com.dalrotix.lib.extensions.getSafe
import com.dalrotix.lib.ui.dialogs.FullScreenDialog
import com.dalrotix.lib.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.Locale

/**
 * Works like RewardedInterstitialAdHelper: each show walks the ads list in order until one loads,
 * behind a loading dialog, and reports whether the reward was earned.
 */
class RewardedAdHelper(private val activity: FragmentActivity, rewardAd: AdModel.AllAds.RewardAd) {

    companion object {
        private const val TAG = "RewardedAdHelper"
    }

    /**
     * Nulls and equal entries are dropped. Since the next ad is found with indexOf, a repeated
     * entry would send the walk back to its first copy again and again.
     */
    private val ads: List<AdModel.AllAds.Ad> = rewardAd.ads?.filterNotNull()?.distinct() ?: emptyList()
    private var currentAd: AdModel.AllAds.Ad? = null

    private var isRewardVideoLoading: Boolean = false
    private var isRewardVideoShowing: Boolean = false

    /**
     * Given back to the callback unchanged, so the caller can tell which reward the result belongs
     * to.
     */
    private var rewardIdentifier: String = ""
    private var callback: ((String, Boolean) -> Unit)? = null

    private var loadingDialog: FullScreenDialog? = null

    /**
     * Picks the first ad, or the one after currentAd; past the end the flow ends with no reward.
     */
    private fun loadNextAd() {
        // The order of ads is the fallback order. With three entries, a failure on the first tries
        // the second, then the third, then ends the flow.
        val nextAd = if (currentAd == null) ads.firstOrNull() else ads.getOrNull(ads.indexOf(currentAd) + 1)
        if (nextAd == null) {
            invokeCallback(false)
            return
        }
        currentAd = nextAd
        loadAd()
    }

    private fun loadAd() {
        // Loading starts on the UI thread, and only while the activity is neither finishing nor
        // destroyed.
        activity.getSafe()?.runOnUiThread {
            // An entry whose adType matches neither name is skipped for the next one.
            when (currentAd?.adType) {
                RewardedAdType.rewarded.toString() -> loadRewardedAd(currentAd?.adUnitId ?: "")
                // In-house rewarded ads are not shown; they end the flow with no reward.
                RewardedAdType.inHouseRewarded.toString() -> invokeCallback(false)
                else -> if (currentAd != null) loadNextAd()
            }
        }
    }

    private fun loadRewardedAd(adUnitId: String) {
        // While a load is in flight a second request does nothing, so only one load runs at a
        // time.
        if (activity.isFinishing || activity.isDestroyed || isRewardVideoLoading) return
        isRewardVideoLoading = true
        RewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                Log.e(TAG, "Admob ads: Rewarded onAdLoaded for index: ${ads.indexOf(currentAd)}")
                isRewardVideoLoading = false
                // The loaded ad is shown at once and not kept for a later show.
                showLoadedRewardedAd(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isRewardVideoLoading = false
                Log.e(TAG, String.format(Locale.getDefault(), "onAdFailedToLoad Rewarded message: (%s), index: (%d)", loadAdError.message, ads.indexOf(currentAd)))
                // A failed load moves on to the next entry; after the last one the flow ends with
                // no reward.
                loadNextAd()
            }
        })
    }

    /**
     * Stores the identifier and callback for the end of the flow, shows the loading dialog, then
     * starts from the first ad. Nothing happens while the activity is finishing or destroyed.
     */
    fun showRewardedAd(rewardIdentifier: String, callback: (String, Boolean) -> Unit) {
        this.rewardIdentifier = rewardIdentifier
        this.callback = callback

        if (!activity.isFinishing && !activity.isDestroyed) {
            // A new dialog for each show; invokeCallback dismisses it on every way the flow ends.
            loadingDialog = FullScreenDialog(activity, R.layout.activity_loading)
            loadingDialog?.show()
            loadNextAd()
        }
    }

    private fun showLoadedRewardedAd(ad: RewardedAd) {
        // Keeps a second ad from being shown while one is already on screen.
        if (isRewardVideoShowing) return
        // Set by the reward listener during the show, reported when the ad is dismissed.
        var isRewardEarned = false

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("onAdFailedToShowFullScreenContent() called with: adError = $adError")
                // A show failure still ends the flow, reporting false unless the reward listener
                // had already run.
                invokeCallback(isRewardEarned)
            }

            override fun onAdShowedFullScreenContent() {
                isRewardVideoShowing = true
            }

            override fun onAdDismissedFullScreenContent() {
                // The reward is reported when the user closes the ad, not at the moment it is
                // earned.
                invokeCallback(isRewardEarned)
            }
        }

        if (!activity.isFinishing && !activity.isDestroyed) {
            ad.show(activity) { rewardItem ->
                Log.d("onUserEarnedReward() called with: rewardItem = $rewardItem")
                isRewardEarned = true
            }
        }
    }

    /**
     * State is reset before the callback runs, so the callback can start a new show.
     */
    private fun invokeCallback(isRewardEarned: Boolean) {
        loadingDialog?.dismiss()
        onDestroy()
        callback?.invoke(rewardIdentifier, isRewardEarned)
    }

    /**
     * Clears only the flow state. The callback, identifier and dialog are kept, and the next show
     * overwrites them.
     */
    fun onDestroy() {
        isRewardVideoLoading = false
        isRewardVideoShowing = false
        currentAd = null
    }
}
