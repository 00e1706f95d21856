package com.dalrotix.lib.helpers

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.dalrotix.lib.BaseApplication
import com.dalrotix.lib.NativeAdPool
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.InterstitialAdType
import com.dalrotix.lib.data.model.LevelCompleteAdType
import com.dalrotix.lib.extensions.getSafe
import com.dalrotix.lib.extensions.toJsonList
import com.dalrotix.lib.extensions.formatJson
import com.dalrotix.lib.ui.activities.GridActivityForAllGameList
import com.dalrotix.lib.ui.activities.LandscapeActivityForLandscapeGame
import com.dalrotix.lib.ui.activities.LandscapeActivityForPortraitGame
import com.dalrotix.lib.ui.activities.LandscapeActivityForPortraitGame2
import com.dalrotix.lib.ui.activities.NativeAdActivity
import com.dalrotix.lib.ui.activities.PortraitActivityForGameBanner
import com.dalrotix.lib.ui.activities.PortraitActivityForLandscapeGame
import com.dalrotix.lib.ui.activities.PortraitActivityForPortraitGame
import com.dalrotix.lib.utils.Constant
import com.dalrotix.lib.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import java.util.Locale

class InterstitialAdHelper(private val activity: FragmentActivity) {

    companion object {
        private const val TAG = "InterstitialAdHelper"
        // Whether an interstitial is currently being shown
        var isInterstitialShown: Boolean = false
    }

    private var ads: List<AdModel.AllAds.Ad> = listOf()
    private var allInHouseApps: List<AdModel.AppDetail> = listOf()
    private var currentAd: AdModel.AllAds.Ad? = null

    private var interstitialThreshold: Int = 0

    // Variables to hold the loaded ad objects
    private var admobInterstitialAd: InterstitialAd? = null
    private var admobNativeAd: NativeAd? = null
    private var inHouseInterstitialAd: AdModel.AppDetail? = null

    private var closeButtonTimer: Int = 5

    private var callback: (() -> Unit)? = null

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    init {
        // The launcher is registered in init, which runs while this helper is being constructed.
        // The activity result API needs registration before the activity is started, so this
        // helper must be created early.
        resultLauncher = activity.getSafe()?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // This callback runs when a launched activity (like NativeAdActivity) finishes.
            // It's the safe place to load the *next* ad.
            isInterstitialShown = false
            resetAndLoadAd()
            // The caller's callback runs only after the next load has started. This is the same
            // order used when an AdMob interstitial is dismissed.
            callback?.invoke()
        }
    }

    fun setAdData(
        interstitialAd: AdModel.AllAds.InterstitialAd,
        allInHouseApps: List<AdModel.AppDetail>,
        interstitialThreshold: Int?
    ) {
        // A null ads list keeps the previous list rather than clearing it. distinct relies on the
        // equals method of the Ad model.
        interstitialAd.ads?.filterNotNull()?.let { ads = it } // Get non-null ads from AdsModel
        // Remove duplicate ads
        ads = ads.distinct()
        this.allInHouseApps = allInHouseApps
        this.interstitialThreshold = interstitialThreshold ?: 0
        // When the config sets no close timer, the in-house activities get 5.
        this.closeButtonTimer = interstitialAd.interstitialCloseTimer ?: 5

        loadNextAd()
    }

    private fun loadNextAd() {
        // If there are no ads, we're done
        if (ads.isEmpty()) return

        // If this is the first time we're loading, start at index 0
        if (currentAd == null) {
            currentAd = ads.first()
        } else {
            // Otherwise, find the index of the last-loaded ad and move to the next one
            val currentIndex = ads.indexOf(currentAd)
            if (currentIndex != -1) {
                val nextIndex = currentIndex + 1
                if (nextIndex < ads.size) {
                    currentAd = ads[nextIndex]
                } else {
                    // We've reached the end of the list - destroy/release
                    onDestroy()
                }
            }
        }

        // Start loading the chosen ad
        loadAd()
    }

    private fun loadAd() {
        // Loads are started on the UI thread, so this may be called from the load callbacks of the
        // ad SDK.
        activity.getSafe()?.runOnUiThread {
           when (currentAd?.adType) {
                // The interstitial and level-complete types share loaders. Any other or null
                // adType moves on to the next ad.
                InterstitialAdType.interstitial.toString(),
                LevelCompleteAdType.levelCompleted.toString() -> loadNormalInterstitial(currentAd?.adUnitId ?: "")
                InterstitialAdType.nativeInterstitial.toString(),
                LevelCompleteAdType.nativeLevelCompleted.toString() -> loadNativeInterstitial(currentAd?.adUnitId ?: "")
                InterstitialAdType.inHouseInterstitial.toString(),
                LevelCompleteAdType.inHouseLevelCompleted.toString() -> loadInHouseInterstitial()
                else -> if (currentAd != null) loadNextAd()
            }
        }
    }

    private fun loadNormalInterstitial(adUnitId: String) {
        activity.takeIf { // Skip if the activity is finishing or destroyed
            !it.isFinishing && !it.isDestroyed
        }?.let { safeActivity ->
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(safeActivity, adUnitId, adRequest, object: InterstitialAdLoadCallback() {
                override fun onAdLoaded(adLoaded: InterstitialAd) {
                    super.onAdLoaded(adLoaded)
                    val index = ads.indexOf(currentAd)
                    Log.e(TAG, "Admob ads: Interstitial onAdLoaded for index: $index")
                    admobInterstitialAd = adLoaded
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val index = ads.indexOf(currentAd)
                    val message = String.format(
                        Locale.getDefault(), "onAdFailedToLoad Interstitial message: (%s), index: (%d)", loadAdError.message, index
                    )
                    Log.e(TAG, message)
                    // On a failed load this moves to the next ad in order, so one failing unit
                    // does not stop the whole list. Each failure moves one step nearer to the end
                    // of the list.
                    loadNextAd()
                }
            })
        }
    }

    private fun loadNativeInterstitial(adUnitId: String) {
        activity.takeIf { // Skip if the activity is finishing or destroyed
            !it.isFinishing && !it.isDestroyed
        }?.let { safeActivity ->
            val nativeAdPool = NativeAdPool(safeActivity, adUnitId, object : NativeAdPool.OnPoolRefreshedListener {
                override fun onPoolRefreshed(nativeAd: NativeAd) {
                    val index = ads.indexOf(currentAd)
                    Log.d(TAG, "NativeAd: onAdLoaded() called for index: $index")
                    admobNativeAd = nativeAd
                }

                override fun onAdFailedToLoad(message: String) {
                    val index = ads.indexOf(currentAd)
                    Log.d(TAG, "onAdFailedToLoad() NativeAd message: $message, index: $index")
                    // On a failed native load this moves on to the next ad, just as a failed
                    // interstitial does.
                    loadNextAd()
                }
            })
            nativeAdPool.loadNativeAd()
        }
    }

    /**
     * This step only picks an app and warms its images. No network ad is requested for the
     * in-house type.
     */
    private fun loadInHouseInterstitial() {
        // Get the list of valid IDs from the currentAd model and filter out nulls.
        val idsFromModel: List<Int> = currentAd?.apps?.filterNotNull() ?: emptyList()

        // If there are no IDs, log an error and move on to the next ad.
        if (idsFromModel.isEmpty()) {
            Log.e(TAG, "loadInHouseInterstitial: No Ad IDs returned for the in house ad type.")
            loadNextAd()
            return
        }

        // Filter the main 'allInHouseApps' list based on the IDs from the model.
        val matchingApps = allInHouseApps.filter { app ->
            idsFromModel.contains(app.id)
        }

        // If the filter returns no matches, log an error and move on to the next ad.
        if (matchingApps.isEmpty()) {
            Log.e(TAG, "loadInHouseInterstitial: No Ad IDs of in house type matched with appDetails array.")
            loadNextAd()
            return
        }

        // Select a random ad from the list of matching apps.
        this.inHouseInterstitialAd = matchingApps.random()

        // Preload the images for the final, selected ad.
        activity.takeIf { // Skip if the activity is finishing or destroyed
            !it.isFinishing && !it.isDestroyed
        }?.let { safeActivity ->
            this.inHouseInterstitialAd?.preloadImagesInCache(safeActivity)
        }
    }

    /**
     * callBack is kept in a field because the dismiss listener and the result launcher call it
     * later, after the ad closes. If the activity is finishing or destroyed, nothing runs and
     * callBack is never called.
     */
    fun showInterstitialAd(callBack: () -> Unit) {
        this.callback = callBack

        activity.takeIf { // Skip if the activity is finishing or destroyed
            !it.isFinishing && !it.isDestroyed
        }?.let { safeActivity ->

            if (!canShowAd()) {
                isInterstitialShown = false
                callBack()
                return
            }

            if (currentAd?.adType == InterstitialAdType.interstitial.toString() || currentAd?.adType == LevelCompleteAdType.levelCompleted.toString()) {

                // If the interstitial has not loaded yet, this falls through to the end of the
                // method, which resets the state and calls back.
                admobInterstitialAd?.let { ad ->
                    isInterstitialShown = true
                    ad.fullScreenContentCallback = object: FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            isInterstitialShown = false
                            resetAndLoadAd()
                            callback?.invoke()
                        }

                        // A failed show ends like a dismissal, so the caller goes on.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            onAdDismissedFullScreenContent()
                        }
                    }
                    ad.show(activity)
                    return

                }
            }

            if (currentAd?.adType == InterstitialAdType.nativeInterstitial.toString() || currentAd?.adType == LevelCompleteAdType.nativeLevelCompleted.toString()) {
                if (admobNativeAd != null) {
                    isInterstitialShown = true
                    (safeActivity.application as? BaseApplication)?.setNativeAd(admobNativeAd)

                    val orientation = activity.resources.configuration.orientation
                    val intent = Intent(activity, NativeAdActivity::class.java).apply {
                        putExtra("orientation", orientation)
                    }

                    resultLauncher?.launch(intent)
                    return
                }
            }

            if (currentAd?.adType == InterstitialAdType.inHouseInterstitial.toString() || currentAd?.adType == LevelCompleteAdType.inHouseLevelCompleted.toString()) {
                if (inHouseInterstitialAd != null) {
                    isInterstitialShown = true

                    // Check current orientation first
                    val orientation = activity.resources.configuration.orientation

                    // The activity is picked at random from this list. The grid list is always
                    // added, so the list is never empty in portrait or landscape.
                    val activitiesToChooseFrom = mutableListOf<Class<*>>()

                    // Fill in the list based on the device and game orientation
                    when (orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            if (inHouseInterstitialAd?.gameOrientation == Constant.landscape) {
                                activitiesToChooseFrom.add(PortraitActivityForLandscapeGame::class.java)
                            } else if (inHouseInterstitialAd?.gameOrientation == Constant.portrait) {
                                activitiesToChooseFrom.add(PortraitActivityForPortraitGame::class.java)
                            }

                            // Always add these common fallbacks
                            activitiesToChooseFrom.add(PortraitActivityForGameBanner::class.java)
                            activitiesToChooseFrom.add(GridActivityForAllGameList::class.java)
                        }

                        Configuration.ORIENTATION_LANDSCAPE -> {
                            if (inHouseInterstitialAd?.gameOrientation == Constant.landscape) {
                                activitiesToChooseFrom.add(LandscapeActivityForLandscapeGame::class.java)
                            } else if (inHouseInterstitialAd?.gameOrientation == Constant.portrait) {
                                activitiesToChooseFrom.add(LandscapeActivityForPortraitGame::class.java)
                                activitiesToChooseFrom.add(LandscapeActivityForPortraitGame2::class.java)
                            }

                            // Always add this common fallback
                            activitiesToChooseFrom.add(GridActivityForAllGameList::class.java)
                        }
                    }

                    // This can be empty only when the orientation is neither portrait nor
                    // landscape. In that case nothing is shown: the callback runs and no new ad
                    // is loaded.
                    if (activitiesToChooseFrom.isNotEmpty()) {
                        val randomActivityClass = activitiesToChooseFrom.random()
                        val intent = Intent(safeActivity, randomActivityClass)

                        // Pass the right game data or the list of apps
                        if (randomActivityClass == GridActivityForAllGameList::class.java) {
                            intent.putExtra("KEY_GAMES_TO_SHOW", allInHouseApps.toJsonList())
                        } else {
                            val adObjectAsString = inHouseInterstitialAd?.let { Gson().toJson(it,
                                AdModel.AppDetail::class.java).formatJson(4) }
                            intent.putExtra("KEY_GAME_TO_SHOW", adObjectAsString)
                        }
                        intent.putExtra("KEY_CLOSE_BUTTON_TIMER", closeButtonTimer)
                        intent.putExtra("orientation", orientation)
                        resultLauncher?.launch(intent)
                        return
                    } else {
                        isInterstitialShown = false
                        callback?.invoke()
                        return
                    }
                }
            }
            // This point is reached only when the current ad type had nothing loaded. The state is
            // reset and loading starts again from the first ad before the caller goes on.
            isInterstitialShown = false
            resetAndLoadAd()
            callback?.invoke()
        }
    }

    private fun canShowAd(): Boolean {
        activity.takeIf { // Skip if the activity is finishing or destroyed
            !it.isFinishing && !it.isDestroyed
        }?.let { safeActivity ->
            val prefs = safeActivity.getSharedPreferences(safeActivity.packageName, Context.MODE_PRIVATE)
            val currentTime = System.currentTimeMillis()
            // The threshold is in seconds. A null or zero threshold gives 0 ms, so the time check
            // never blocks.
            val thresholdMs = interstitialThreshold * 1000L
            val lastAdShownTime = prefs.getLong("last_ad_shown_time", -1)

            // The first show has no stored time (-1) and always passes. Example: a threshold of 30
            // gives 30000 ms, so an ad shown 12000 ms ago is blocked with 18000 ms, or 18 seconds,
            // left.
            if (lastAdShownTime != -1L && (currentTime - lastAdShownTime) < thresholdMs) {
                val remainingTimeMs = thresholdMs - (currentTime - lastAdShownTime)
                val remainingTimeSec = remainingTimeMs / 1000
                Log.e("Ad not shown. Try again in $remainingTimeSec seconds.")
                return false
            }

            // The time is stored as soon as the check passes, before it is known whether any ad is
            // loaded, so the threshold window starts even when nothing ends up being shown.
            val editor = prefs.edit()
            editor.putLong("last_ad_shown_time", currentTime)
            editor.apply()
            return true
        }
        return false
    }

    /**
     * onDestroy clears currentAd, so loadNextAd always starts again from the first ad in the list
     * rather than moving on to the next one.
     */
    private fun resetAndLoadAd() {
        onDestroy()
        loadNextAd()
    }

    /**
     * This only drops references. currentAd is nulled here as well, so the next load starts from
     * the first ad.
     */
    fun onDestroy() {
        admobInterstitialAd = null
        admobNativeAd = null
        inHouseInterstitialAd = null
        this.currentAd = null
    }
}
