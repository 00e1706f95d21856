/*
 * Shows one box ad in a dialog. It works through the entries of a box ad config in order until one
 * of them produces a view. Loading starts in the constructor: loadNextAd picks the current entry,
 * and loadAd sends it either to an AdMob medium rectangle or to an in-house app card. Each path
 * either stores the result in adView or falls back to loadNextAd. showBoxDialog later moves adView
 * into a dialog, and currentAd together with adView decides where loading resumes. The host should
 * forward onResume, onPause and onDestroy, which only affect AdMob views.
 */
package com.dalrotix.lib.helpers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.dalrotix.lib.AnalyticsManager
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.BoxAdType
import com.dalrotix.lib.databinding.DialogBoxAdBinding
import com.dalrotix.lib.databinding.LayoutBoxAdBinding
import com.dalrotix.lib.extensions.applyTint
import com.dalrotix.lib.extensions.gone
import com.dalrotix.lib.extensions.load
import com.dalrotix.lib.extensions.safe
import com.dalrotix.lib.utils.Log
import com.dalrotix.lib.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.Locale

class BoxAdHelper(
    private val activity: FragmentActivity,
    boxAd: AdModel.AllAds.BoxAd,
    private val allInHouseApps: List<AdModel.AppDetail>,
) {
    companion object {
        private const val TAG = "BoxAdHelper"
    }

    /**
     * Entries with nulls and equal duplicates removed, so indexOf finds the single position of
     * currentAd.
     */
    private var ads = listOf<AdModel.AllAds.Ad>()
    /**
     * Set only after a successful load. While it is non-null, loadNextAd returns early, so a
     * loaded ad is kept and reused across dialogs.
     */
    private var adView: View? = null
    private var currentAd: AdModel.AllAds.Ad? = null

    init {
        ads = boxAd.ads?.filterNotNull() ?: emptyList()
        ads = ads.distinct() // remove duplicate entries in-case
        loadNextAd()
    }

    /**
     * Moves one step per call: a null currentAd starts at index 0, otherwise the entry after
     * currentAd is taken. Example: with ads [A box, B inHouseBox], if A fails, index 0 becomes 1
     * and B loads. If B also fails, index 2 equals the size, onDestroy clears currentAd, and
     * loadAd then matches nothing, so loading stops.
     */
    private fun loadNextAd() {
        if (ads.isNotEmpty()) {
            if(currentAd == null) {
                currentAd = ads[0]
            } else {
                val currentIndex = ads.indexOf(currentAd)
                if (currentIndex != -1) {
                    if (adView != null) {
                        // adView is not null
                        return
                    } else {
                        val nextIndex = currentIndex + 1
                        if (nextIndex < ads.size) {
                            currentAd = ads[nextIndex]
                        } else {
                            // You've reached the end of the list
                            onDestroy()
                        }
                    }
                }
            }
            loadAd()
        }
    }

    private fun loadAd() {
        // Both loaders build views, so the dispatch runs on the UI thread. Nothing runs when safe
        // yields null.
        activity.safe?.runOnUiThread {
            // adType is compared with the enum's toString() text. An unknown type moves on to the
            // next ad.
            when (currentAd?.adType) {
                BoxAdType.box.toString() -> {
                    loadNormalBox(currentAd?.adUnitId.orEmpty())
                }
                BoxAdType.inHouseBox.toString() -> {
                    loadInHouseBox()
                }
                else -> if (currentAd != null) loadNextAd()
            }
        }
    }

    /**
     * Only onAdLoaded stores the view. Until then adView stays null, which lets onAdFailedToLoad
     * advance to the next entry through loadNextAd.
     */
    private fun loadNormalBox(id: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        AdView(activity).apply {
            setAdSize(AdSize.MEDIUM_RECTANGLE)
            adUnitId = id
            loadAd(AdRequest.Builder().build())
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    val index = ads.indexOf(currentAd)
                    Log.e(TAG, "Admob ads: BoxAd onAdLoaded for index: $index")
                    this@BoxAdHelper.adView = this@apply
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    val currentIndex = ads.indexOf(currentAd)
                    Log.e(TAG, String.format(Locale.getDefault(), "onAdFailedToLoad BoxAd message: (%s), index: (%d)", loadAdError.message, currentIndex))
                    loadNextAd()
                }
            }
        }
    }

    private fun loadInHouseBox() {
        if (activity.isFinishing || activity.isDestroyed) return
        // The entry's apps hold ids, which are matched against the id of each known in-house app.
        val ids = currentAd?.apps?.filterNotNull() ?: emptyList()
        if (ids.isEmpty()) {
            Log.e(TAG, "loadInHouseBox: No Ad IDs returned for the in house ad type.")
            // An empty apps list or no match in allInHouseApps moves on to the next ad, as a
            // failed load does.
            loadNextAd()
            return
        }
        val matchedApps = allInHouseApps.filter {
            ids.contains(it.id)
        }
        if (matchedApps.isEmpty()) {
            Log.e(TAG, "loadInHouseBox: No Ad IDs of in house type matched with appDetails array.")
            loadNextAd()
            return
        }
        // Each load may pick a different app, because the card is rebuilt after every dismissal in
        // showBoxDialog.
        val selectedApp = matchedApps.random() // Return only one app selected randomly
        val binding = LayoutBoxAdBinding.inflate(activity.layoutInflater, null, false)

        val params = mapOf(
            "adType" to BoxAdType.inHouseBox.toString(),
            "adLayout" to "SimpleBoxBanner",
        )
        binding.btnInstall.applyTint(selectedApp.primaryColor)
        binding.ivAppIcon.load(selectedApp.appIconUrl.orEmpty())
        binding.tvAppTitle.text = selectedApp.name
        binding.tvAppDescription.text = selectedApp.shortDescription

        binding.root.setOnClickListener {
            if (activity.isFinishing || activity.isDestroyed) return@setOnClickListener
            // A click is logged with the same params as the impression logged in showBoxDialog.
            AnalyticsManager.logEvent(activity, "adClk", params)
            Utils.openAppInPlayStore(activity, selectedApp.packageName.orEmpty(), BoxAdType.inHouseBox.toString(), "SimpleBoxBanner")
        }

        // Stored at once, with no load callback like the AdMob path has.
        adView = binding.root
    }

    /**
     * Shows a non-cancelable dialog whose two buttons dismiss it and pass true or false to
     * callback. The ad area is hidden when nothing has loaded yet.
     */
    fun showBoxDialog(callback: (Boolean) -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        val binding = DialogBoxAdBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.9f)
        dialog.show()
        // Called after show so that the full-width size is applied to the window that the dialog
        // has set up.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setOnDismissListener {
            removeAdViewFromLayout()
            // AdMob views stay loaded for the next dialog. An in-house card is dropped and loading
            // restarts at the first entry, so the next dialog can show a fresh card.
            if (isCurrentInHouseAd()) {
                // Reset so that loading starts again from the first ad in the list
                onDestroy()
                loadNextAd()
            }
        }
        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        binding.btnNegative.setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
        val item = adView
        if (item != null) {
            // The same view may still sit in an earlier dialog's layout, and a view that already
            // has a parent cannot be added again.
            removeAdViewFromLayout()
            binding.adLayout.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            if (isCurrentInHouseAd()) {
                val params = mapOf(
                    "adType" to BoxAdType.inHouseBox.toString(),
                    "adLayout" to "SimpleBoxBanner",
                )
                // An impression is logged each time an in-house card is placed in a dialog.
                AnalyticsManager.logEvent(activity, "adImp", params)
            }
        } else {
            binding.adLayout.gone()
        }
    }

    private fun isCurrentInHouseAd(): Boolean {
        return currentAd?.adType == BoxAdType.inHouseBox.toString()
    }

    private fun removeAdViewFromLayout() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
    }

    /**
     * Only an AdView gets lifecycle calls. An in-house card is a plain view and is ignored here
     * and in onPause.
     */
    fun onResume() {
        (adView as? AdView)?.resume()
    }

    fun onPause() {
        (adView as? AdView)?.pause()
    }

    /**
     * Also clears currentAd, so the next loadNextAd starts again from the first entry.
     */
    fun onDestroy() {
        (adView as? AdView)?.destroy()
        adView = null
        currentAd = null
    }
}
