/*
 * Stores a fixed ad setup as constructor values and returns each one through a matching getter.
 * The setup never changes after construction, so every getter returns exactly what was passed in.
 * Each flag defaults to false and each ad slot to null, so a caller passes only the slots it wants
 * filled.
 */
package com.dalrotix.lib

import com.dalrotix.lib.data.model.AdModel

/**
 * The ad setup used when neither the server nor the cached response gives a valid model.
 */
class DefaultAdConfig(
    private val internetRequired: Boolean = false,
    private val enablePushNotification: Boolean = false,
    private val bannerAd: AdModel.AllAds.BannerAd? = null,
    private val interstitialAd: AdModel.AllAds.InterstitialAd? = null,
    private val levelCompletedAd: AdModel.AllAds.InterstitialAd? = null,
    private val boxAd: AdModel.AllAds.BoxAd? = null,
    private val rewardedAd: AdModel.AllAds.RewardAd? = null,
    private val rewardedInterstitialAd: AdModel.AllAds.RewardInterstitial? = null,
    private val appOpenAd: AdModel.AllAds.AppOpenAd? = null,
) {
    fun getInternetRequired(): Boolean = internetRequired

    fun getEnablePushNotification(): Boolean = enablePushNotification

    fun getBannerAd(): AdModel.AllAds.BannerAd? = bannerAd

    fun getInterstitialAd(): AdModel.AllAds.InterstitialAd? = interstitialAd

    /**
     * The level-completed slot uses the interstitial model type, so it has the same shape as
     * getInterstitialAd's value.
     */
    fun getLevelCompletedAd(): AdModel.AllAds.InterstitialAd? = levelCompletedAd

    fun getBoxAd(): AdModel.AllAds.BoxAd? = boxAd

    fun getRewardedAd(): AdModel.AllAds.RewardAd? = rewardedAd

    fun getRewardedInterstitialAd(): AdModel.AllAds.RewardInterstitial? = rewardedInterstitialAd

    fun getAppOpenAd(): AdModel.AllAds.AppOpenAd? = appOpenAd
}
