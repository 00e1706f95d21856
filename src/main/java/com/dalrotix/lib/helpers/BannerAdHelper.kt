/*
 * Shows one banner for a host screen by walking an ordered, de-duplicated list of ad entries from
 * the config. It starts at the first entry and moves to the next whenever one fails or has nothing
 * to show. Each entry is loaded as an AdMob adaptive banner, an AdMob native ad laid out as a
 * banner, or an in-house app promotion. Every successful view is stored in adView and handed to
 * the callback, and a stored view stops further advancing. In-house banners start a countdown;
 * when it ends, the view is removed, state is reset and the cycle restarts from the first entry.
 */
package com.dalrotix.lib.helpers

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.AnalyticsManager
import com.dalrotix.lib.NativeAdPool
import com.dalrotix.lib.data.adapter.BannerIconAdAdapter
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.BannerAdType
import com.dalrotix.lib.databinding.LayoutBannerAdBinding
import com.dalrotix.lib.databinding.LayoutBannerIconAdBinding
import com.dalrotix.lib.databinding.LayoutNativeBannerBinding
import com.dalrotix.lib.extensions.applyTint
import com.dalrotix.lib.extensions.gone
import com.dalrotix.lib.extensions.load
import com.dalrotix.lib.extensions.RecyclerViewExtensions
import com.dalrotix.lib.extensions.safe
import com.dalrotix.lib.extensions.visible
import com.dalrotix.lib.utils.CountdownTimerHelper
import com.dalrotix.lib.utils.Log
import com.dalrotix.lib.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Locale
import kotlin.random.Random

class BannerAdHelper(
    private val activity: FragmentActivity,
    private val bannerAd: AdModel.AllAds.BannerAd,
    private val allInHouseApps: List<AdModel.AppDetail>,
    private val callback: (adView: View) -> Unit,
) {
    /**
     * Non-null only after a load succeeded; loadNextAd treats it as "done" and stops advancing,
     * and onDestroy clears it so a new cycle can begin.
     */
    private var adView: View? = null
    /**
     * Created on the first in-house display and kept across onDestroy, which only stops it, so
     * later in-house displays reuse the same instance.
     */
    private var timerHelper: CountdownTimerHelper? = null

    private var ads: List<AdModel.AllAds.Ad> = emptyList()
    /**
     * The entry being tried; null means the next loadNextAd starts again from the first entry.
     */
    private var currentAd: AdModel.AllAds.Ad? = null

    init {
        // Null entries are dropped and repeats removed, so indexOf in loadNextAd finds a single
        // position for each entry.
        bannerAd.ads?.filterNotNull()?.let { ads = it }
        ads = ads.distinct()
        loadNextAd()
    }

    /**
     * Advances through ads by position. For example, with three entries and the second failing,
     * index 1 becomes 2 and the third is tried; if the third also fails, index 3 reaches size,
     * onDestroy clears currentAd, and the loadAd below then finds no type and does nothing.
     */
    private fun loadNextAd() {
        if (ads.isNotEmpty()) {
            val current = currentAd
            if (current == null) { // when loading for the first time
                currentAd = ads.first()
            } else { // load the next item in the list
                var index = ads.indexOf(current)
                if (index != -1) {
                    // A late failure event after a view is already showing must not replace that
                    // view.
                    if (adView != null) { // banner has successfully been loaded
                        return
                    }
                    index++
                    if (index < ads.size) {
                        currentAd = ads[index]
                    } else { // all ads have failed to load
                        onDestroy()
                    }
                }
            }
            loadAd()
        }
    }

    private fun loadAd() {
        // The dispatch runs through activity.safe and on the UI thread, because ad views are
        // created and attached here.
        activity.safe?.runOnUiThread {
            when (currentAd?.adType) {
                BannerAdType.banner.toString() -> loadNormalBanner(currentAd?.adUnitId ?: "")

                BannerAdType.nativeBanner.toString() -> loadNativeBanner(currentAd?.adUnitId ?: "")

                BannerAdType.inHouseBanner.toString() -> loadInHouseBanner()

                else -> if (currentAd != null) loadNextAd()
            }
        }
    }

    private fun loadNormalBanner(adUnitId: String) {
        // A finishing or destroyed activity ends the chain here without trying later entries.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val banner = AdView(activity).apply {
            setAdSize(Utils.getAdaptiveAdSize(activity))
        }
        banner.adUnitId = adUnitId
        banner.loadAd(AdRequest.Builder().build())
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // indexOf returns -1 when currentAd has been cleared in the meantime, so the
                // logged index can be -1.
                val index = ads.indexOf(currentAd)
                Log.e(TAG, "Admob ads: Banner onAdLoaded for index: $index")
                onAdLoaded(banner)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                val index = ads.indexOf(currentAd)
                val message = String.format(
                    Locale.getDefault(),
                    "onAdFailedToLoad Banner message: (%s), index: (%d)",
                    adError.message, index
                )
                Log.e(TAG, message)
                loadNextAd()
            }
        }
    }

    private fun loadNativeBanner(adUnitId: String) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The pool calls back once per loaded native ad; a null view means the activity went away,
        // so nothing is reported.
        NativeAdPool(activity, adUnitId, object : NativeAdPool.OnPoolRefreshedListener {
            override fun onPoolRefreshed(nativeAd: NativeAd) {
                val index = ads.indexOf(currentAd)
                Log.d(TAG, "NativeAd: onAdLoaded() called for index: $index")
                val nativeAdView = populateNativeAdView(nativeAd)
                nativeAdView?.let {
                    onAdLoaded(it)
                }
            }

            override fun onAdFailedToLoad(message: String) {
                val index = ads.indexOf(currentAd)
                Log.e(TAG, "onAdFailedToLoad() NativeAd message: $message, index: $index")
                loadNextAd()
            }
        }).loadNativeAd()
    }

    private fun populateNativeAdView(nativeAd: NativeAd): NativeAdView? {
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        // Each asset view is registered with the NativeAdView and filled before setNativeAd, which
        // binds the ad to the registered views.
        val binding = LayoutNativeBannerBinding.inflate(activity.layoutInflater)
        binding.nativeAdView.headlineView = binding.primary
        binding.nativeAdView.bodyView = binding.secondary
        binding.nativeAdView.callToActionView = binding.cta
        binding.nativeAdView.iconView = binding.icon
        binding.nativeAdView.starRatingView = binding.ratingBar


        binding.icon.clipToOutline = true

        binding.primary.text = nativeAd.headline

        // A missing body or call to action is hidden with INVISIBLE, which keeps its space; a
        // missing icon or rating uses GONE and collapses it.
        if (nativeAd.body == null) {
            binding.secondary.visibility = View.INVISIBLE
        } else {
            binding.secondary.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.cta.visibility = View.INVISIBLE
        } else {
            binding.cta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(
                nativeAd.icon!!.drawable
            )
        }

        if (nativeAd.starRating == null) {
            binding.ratingBar.visibility = View.GONE
        } else {
            binding.ratingBar.rating = nativeAd.starRating!!.toFloat()
        }

        binding.nativeAdView.setNativeAd(nativeAd)
        return binding.root
    }

    private fun loadInHouseBanner() {
        // The entry's app ids choose which of allInHouseApps to show; an entry with no ids is
        // treated like a failed load.
        val adIds = currentAd?.apps?.filterNotNull() ?: emptyList()
        if (adIds.isEmpty()) {
            Log.e(TAG, "loadInHouseBanner: No Ad IDs returned for the in house ad type.")
            // An entry with nothing to show moves on to the next ad, as a failed load does.
            loadNextAd()
            return
        }
        val filteredInHouseApps = mutableListOf<AdModel.AppDetail>()
        // The order of allInHouseApps is kept, and an entry is kept once for each matching app
        // detail in that list.
        allInHouseApps.forEach {
            if (adIds.contains(it.id)) {
                filteredInHouseApps.add(it)
            }
        }

        if (filteredInHouseApps.isEmpty()) {
            Log.e(TAG, "loadInHouseBanner: No Ad IDs of in house type matched with appDetails array.")
            loadNextAd()
            return
        }
        // Determine the type of in-house banner to display
        when (Random.nextInt(2)) {
            0 -> {
                displayInHouseSimpleBanner(filteredInHouseApps)
            }

            1 -> {
                displayInHouseMultipleAdBanner(filteredInHouseApps)
            }
        }
    }

    private fun displayInHouseSimpleBanner(filteredInHouseApps: List<AdModel.AppDetail>) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // One app is picked at random from the matches, so repeated cycles can show different
        // apps.
        val appDetail = filteredInHouseApps.random()

        val adBinding = LayoutBannerAdBinding.inflate(activity.layoutInflater, null, false)
        // The same params tag both the impression and click events, so the two can be matched by
        // layout.
        val params = mapOf(
            "adType" to BannerAdType.inHouseBanner.toString(),
            "adLayout" to "SimpleBanner"
        )

        adBinding.btnInstall.applyTint(appDetail.primaryColor)
        adBinding.ivAppIcon.load(appDetail.appIconUrl ?: "")
        adBinding.tvAppTitle.text = appDetail.name
        adBinding.tvAppDescription.text = appDetail.shortDescription

        adBinding.root.setOnClickListener {
            if (activity.isFinishing || activity.isDestroyed) {
                return@setOnClickListener
            }
            AnalyticsManager.logEvent(activity, "adClk", params)
            Utils.openAppInPlayStore(
                activity,
                appDetail.packageName ?: "",
                BannerAdType.inHouseBanner.toString(),
                "SimpleBanner"
            )
        }
        // The view is reported before the impression is logged and the countdown starts.
        onAdLoaded(adBinding.root)
        AnalyticsManager.logEvent(activity, "adImp", params)
        startTimerForInHouseAd()
    }

    private fun displayInHouseMultipleAdBanner(filteredInHouseApps: List<AdModel.AppDetail>) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val adBinding = LayoutBannerIconAdBinding.inflate(activity.layoutInflater, null, false)
        val params = mapOf(
            "adType" to BannerAdType.inHouseBanner.toString(),
            "adLayout" to "MultipleIconBanner"
        )
        // Shuffling changes the icon order on each display.
        val list = filteredInHouseApps.shuffled()
        adBinding.rvBannerIconAd.adapter = BannerIconAdAdapter(list) {
            if (activity.isFinishing || activity.isDestroyed) {
                return@BannerIconAdAdapter
            }
            AnalyticsManager.logEvent(activity, "adClk", params)
            // The value the adapter passes for the tapped item is what gets opened in the store.
            Utils.openAppInPlayStore(activity, it, BannerAdType.inHouseBanner.toString(), "MultipleIconBanner")
        }

        with(RecyclerViewExtensions) {
            adBinding.rvBannerIconAd.addMarqueeEffect(true)
        }
        onAdLoaded(adBinding.root)
        AnalyticsManager.logEvent(activity, "adImp", params)
        startTimerForInHouseAd()
    }

    /**
     * Every successful path ends here; storing the view is what makes loadNextAd stop advancing.
     */
    private fun onAdLoaded(view: View) {
        Log.d("onAdLoaded() called")
        adView = view
        callback(view)
    }

    private fun startTimerForInHouseAd() {
        if (timerHelper == null) {
            timerHelper =
                CountdownTimerHelper(object : CountdownTimerHelper.TimerListener {
                    // Removal comes before onDestroy because onDestroy nulls adView; onDestroy
                    // then clears currentAd, so loadNextAd restarts at the first entry.
                    override fun onTimerFinished() {
                        Log.d(TAG, "Timer callback triggered!")
                        removeAdViewFromLayout()
                        onDestroy()
                        loadNextAd()
                    }
                })
        }
        // The configured refresh value is used when present, else 30; each in-house display
        // restarts the countdown.
        timerHelper?.startTimer(bannerAd.inHouseBannerAdRefresh ?: 30) // countdown duration
    }

    /**
     * Pauses the in-house countdown and, only for an AdMob banner, the SDK view, then hides the
     * view without releasing it.
     */
    fun hideBanner() {
        onPause()
        (adView as? AdView)?.pause()
        adView?.gone()
    }

    fun showBanner() {
        onResume()
        (adView as? AdView)?.resume()
        adView?.visible()
    }

    private fun removeAdViewFromLayout() {
        // A view that was never attached by the host has no parent and is left as it is.
        val parent = adView?.parent as ViewGroup? ?: return
        parent.removeView(adView)
    }

    fun onResume() {
        timerHelper?.resumeTimer()
    }

    fun onPause() {
        timerHelper?.pauseTimer()
    }

    fun onDestroy() {
        // Only the two SDK view types are destroyed; in-house views are just dropped.
        when (adView) {
            is AdView -> {
                (adView as? AdView)?.destroy()
            }

            is NativeAdView -> {
                (adView as? NativeAdView)?.destroy()
            }
        }
        adView = null
        currentAd = null
        timerHelper?.stopTimer()
    }

    companion object {
        private const val TAG = "BannerAdHelper"
    }
}
