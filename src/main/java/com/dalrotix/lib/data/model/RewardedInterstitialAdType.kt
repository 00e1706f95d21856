package com.dalrotix.lib.data.model

/**
 * Rewarded interstitial entry types; each name is the "adtype" string in the placement JSON.
 */
enum class RewardedInterstitialAdType {
    /**
     * Names are matched against server strings; renaming one breaks that type.
     */
    rewardInterstitial, inHouseRewardInterstitial
}
