/*
 * Describes an app-configuration JSON that Gson maps into nested nullable data classes, keyed by
 * the @SerializedName strings rather than the Kotlin names. AdModel holds account and app flags,
 * ad slot settings under AllAds, cross-promotion id lists under MoreApps and a catalogue of
 * AppDetail entries. Hex color strings become Android color ints through getters, and AppDetail
 * can warm Glide's cache for its images. getMoreAppsList joins the MoreApps id list against
 * appDetails to build the ordered list of apps to promote.
 */
package com.dalrotix.lib.data.model

import android.content.Context
import android.graphics.Color
import com.dalrotix.lib.utils.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON reads as null and callers must handle
 * it.
 */
data class AdModel(
    @SerializedName("account_id")
    val accountId: Int? = null,

    @SerializedName("package_name")
    val packageName: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("appVersion")
    val appVersion: Int? = null,

    @SerializedName("internetRequired")
    val internetRequired: Boolean? = null,

    @SerializedName("appRating")
    val appRating: Boolean? = null,

    @SerializedName("is_family")
    val isFamily: Boolean? = null,

    @SerializedName("primary_color")
    val primary_color:String? = null,

    @SerializedName("secondary_color")
    val secondary_color:String? = null,

    @SerializedName("allAds")
    val allAds: AllAds? = null,

    @SerializedName("crossPromotion")
    val moreApps: MoreApps? = null,

    @SerializedName("appDetails")
    val appDetails: List<AppDetail>? = null
) {

    // Re-parsed on every read; keeps the previous value if the color string is invalid.
    var primaryColor: Int? = null
        get() {
            try { field = primary_color?.let { Color.parseColor(it) } } catch (e: Exception) { e.printStackTrace() }
            return field
        }

    /**
     * Follows the same rule as primaryColor: a null secondary_color resets the value to null,
     * while a string that Color.parseColor rejects leaves it unchanged; for example "#00FF00"
     * yields 0xFF00FF00.
     */
    var secondaryColor: Int? = null
        get() {
            try { field = secondary_color?.let { Color.parseColor(it) } } catch (e: Exception) { e.printStackTrace() }
            return field
        }

    data class AppDetail(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("package_name")
        val packageName: String? = null,

        @SerializedName("primary_color")
        val primary_color:String? = null,

        @SerializedName("secondary_color")
        val secondary_color:String? = null,

        @SerializedName("is_family")
        val isFamily: Boolean? = null,

        @SerializedName("app_icon_url")
        val appIconUrl: String? = null,

        @SerializedName("promo_image_urls")
        val promoImageUrls: List<String>? = null,

        @SerializedName("icon_ad_urls")
        val iconAdUrls: List<Any>? = null,

        @SerializedName("app_banner_urls")
        val appBannerUrls: List<String>? = null,

        @SerializedName("promo_video_urls")
        val promoVideoUrls: List<String>? = null,

        @SerializedName("short_description")
        val shortDescription: String? = null,

        @SerializedName("gameOrientation")
        val gameOrientation: String? = null
    ){
        /**
         * Properties declared in the class body sit outside the data class constructor, so they
         * take no part in equals, hashCode, copy or toString.
         */
        var primaryColor: Int? = null
            get() {
                try { field = primary_color?.let { Color.parseColor(it) } } catch (e: Exception) { e.printStackTrace() }
                return field
            }

        var secondaryColor: Int? = null
            get() {
                try { field = secondary_color?.let { Color.parseColor(it) } } catch (e: Exception) { e.printStackTrace() }
                return field
            }

        /**
         * Warms the cache for the icon, every banner URL and every promo image, but not iconAdUrls
         * or promoVideoUrls. The requests run asynchronously, so this returns before any download
         * finishes.
         */
        fun preloadImagesInCache(context: Context) {
            preloadImage(context, appIconUrl)
            appBannerUrls?.forEach { preloadImage(context, it) }
            promoImageUrls?.forEach { preloadImage(context, it) }
        }

        /**
         * Null URLs are skipped. DiskCacheStrategy.ALL keeps both the downloaded data and the
         * decoded result on disk, and preload() loads without a target view, so later loads of the
         * same URL can be served from the cache.
         */
        private fun preloadImage(context: Context, imageUrl: String?) {
            imageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()
            }
        }
    }

    /**
     * Each slot wraps its own ads list plus slot-specific timer or refresh values; levelCompleteAd
     * reuses the InterstitialAd shape but is read from the levelCompletedAd key.
     */
    data class AllAds(

        @SerializedName("bannerAd")
        val bannerAd: BannerAd? = null,

        @SerializedName("interstitialAd")
        val interstitialAd: InterstitialAd? = null,

        @SerializedName("levelCompletedAd")
        val levelCompleteAd: InterstitialAd? = null,

        @SerializedName("boxAd")
        val boxAd: BoxAd? = null,

        @SerializedName("rewardAd")
        val rewardAd: RewardAd? = null,

        @SerializedName("rewardInterstitial")
        val rewardInterstitial: RewardInterstitial? = null,

        @SerializedName("appOpenAd")
        val appOpenAd: AppOpenAd? = null,

        @SerializedName("splashBannerAd")
        val splashBannerAd: SplashBannerAd? = null,

        @SerializedName("inHouseIconAd")
        val inHouseIconAd: InHouseIconAd? = null,
    ){
        /**
         * Describes one ad unit entry shared by most slots; SplashBannerAd and InHouseIconAd take
         * untyped lists instead.
         */
        data class Ad(

            @SerializedName("adtype")
            val adType: String? = null,

            @SerializedName("adunitid")
            val adUnitId: String? = null,

            @SerializedName("remarks")
            val remarks: String? = null,

            @SerializedName("apps")
            val apps: List<Int>? = null,
        )

        data class BannerAd(
            @SerializedName("ads")
            val ads: List<Ad>? = null,

            @SerializedName("inHouseBannerAdRefresh")
            val inHouseBannerAdRefresh: Int? = null,
        )

        data class InterstitialAd(
            @SerializedName("ads")
            val ads: List<Ad>? = null,

            @SerializedName("interstitialCloseTimer")
            val interstitialCloseTimer: Int? = null,

            @SerializedName("interstitialThreshold")
            val interstitialThreshold: Int? = null,
        )

        data class BoxAd(
            @SerializedName("ads")
            val ads: List<Ad>? = null,

            @SerializedName("inHouseBoxAdRefresh")
            val inHouseBoxAdRefresh: Int? = null,
        )

        data class RewardAd(
            @SerializedName("ads")
            val ads: List<Ad>? = null,

            @SerializedName("rewardsAdCloseTimer")
            val rewardsAdCloseTimer: Int? = null,
        )

        data class RewardInterstitial(
            @SerializedName("ads")
            val ads: List<Ad>? = null,

            @SerializedName("rewardInterstitialCloseTimer")
            val rewardInterstitialCloseTimer: Int? = null,
        )

        data class AppOpenAd(
            @SerializedName("ads")
            val ads: List<Ad>? = null,
        )

        data class SplashBannerAd(
            @SerializedName("ads")
            val ads: List<Any>? = null
        )

        data class InHouseIconAd(
            @SerializedName("ads")
            val ads: List<Any>? = null,
            @SerializedName("inHouseIconAdRefresh")
            val inHouseIconAdRefresh: Int? = null,
        )

    }

    /**
     * Read from the crossPromotion key; getMoreAppsList uses only the moreApps and recommended id
     * lists, matched against AppDetail.id.
     */
    data class MoreApps(
        @SerializedName("enabled")
        val enabled: Boolean? = null,

        @SerializedName("featured")
        val featured: Int? = null,

        @SerializedName("recommended")
        val recommended: List<Int>? = null,

        @SerializedName("moreApps")
        val moreApps: List<Int>? = null,
    )

    fun getMoreAppsList(): List<AppDetail> {
        Log.d("getMoreAppsList() called")
        /**
         * filterNotNull drops null elements that Gson can place in a list despite the non-null
         * element type, and a missing list becomes empty.
         */
        val appDetailsList = appDetails?.filterNotNull() ?: emptyList()
        val moreAppsList = moreApps?.moreApps?.filterNotNull() ?: emptyList()
        /**
         * Without ids nothing can match, so this returns early with a logged error.
         */
        if (moreAppsList.isEmpty()) {
            Log.e("getMoreAppsList: No Ad IDs returned for the in house ad type.")
            return emptyList()
        }
        /**
         * The result keeps appDetails order, not the order of the id list. An id present twice in
         * appDetails appears twice, and an AppDetail with a null id never matches.
         */
        val filteredApps = appDetailsList.filter { it.id in moreAppsList }
        if (filteredApps.isEmpty()) {
            Log.e("getMoreAppsList: No Ad IDs of in house type matched with appDetails array.")
            return emptyList()
        }
        // Recommended apps first, otherwise keeping the original order
        val sortedApps = filteredApps.sortedBy { app ->
            if (app.id in (moreApps?.recommended ?: emptyList())) 0 else 1
        }

        /**
         * Example: moreApps [3, 5], recommended [5] and appDetails ids [1, 3, 5] give filtered [3,
         * 5] with sort keys 1 and 0, so the stable sortedBy returns [5, 3]. Recommended ids absent
         * from moreApps are never added.
         */
        return sortedApps
    }

}
