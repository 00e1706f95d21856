// Stand-in for Google Mobile Ads (not served here): a rewarded interstitial ad.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.dalrotix.stubs.StubAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardedInterstitialAd internal constructor() {
    private var contentCallback: FullScreenContentCallback? = null

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        contentCallback = callback
    }

    /** Reports showed, then the reward, then dismissed, posted on the main looper; failed to show when the app is in the background. */
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        StubAds.show(activity, { contentCallback }) {
            // The reward is always 1 "reward"; real ads grant the ad unit's reward.
            onUserEarnedRewardListener.onUserEarnedReward(RewardItem(1, "reward"))
        }
    }

    companion object {
        /** A blank ad unit id fails, any other loads; answered later on the main looper. */
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) {
            StubAds.load(adUnitId, loadCallback) { RewardedInterstitialAd() }
        }
    }
}
