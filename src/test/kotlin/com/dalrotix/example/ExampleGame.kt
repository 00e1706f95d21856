/*
 * Builds a small host game entirely in code: a vertical screen whose first child is an empty
 * banner frame and whose other children are buttons, one for each AdManager show call. onCreate
 * lays out the screen before it creates AdManager, because the banner callback writes into
 * bannerContainer. init is called last, after the listener is in place. Every outcome is printed
 * through report and not shown on screen.
 */
package com.dalrotix.example

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalrotix.lib.AdManager
import com.dalrotix.lib.BaseApplication
import com.dalrotix.lib.DefaultAdConfig
import com.dalrotix.lib.data.model.AdModel

/** The game's Application extends the library's. */
class ExampleApp : BaseApplication()

/** A game screen: the banner on top, then one button for each of AdManager's show calls. */
class ExampleGameActivity : AppCompatActivity() {
    private lateinit var adManager: AdManager
    private lateinit var bannerContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppCompatActivity needs an AppCompat theme in place before super.onCreate runs.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        bannerContainer = FrameLayout(this)
        screen.addView(bannerContainer)
        // The button lambdas read adManager only when clicked; it is assigned further down, and
        // clicks can only arrive after onCreate returns.
        fun button(label: String, onClick: () -> Unit) =
            screen.addView(Button(this).apply { text = label; setOnClickListener { onClick() } })
        button("Interstitial") { adManager.showInterstitialAds { report("interstitial closed") } }
        button("Level complete") { adManager.showLevelCompleteAds { report("level complete closed") } }
        button("Rewarded") {
            adManager.showRewardedAds("coins") { id, earned -> report("rewarded: $id, earned=$earned") }
        }
        button("Rewarded interstitial") {
            adManager.showRewardedInterstitialAds("lives") { id, earned -> report("rewarded interstitial: $id, earned=$earned") }
        }
        button("Box") { adManager.showBoxDialog { report("box dialog answered $it") } }
        button("More apps") { adManager.showMoreApps() }
        setContentView(screen)

        // Used only when neither the server nor the cache gives the placements.
        val defaultConfig = DefaultAdConfig(
            bannerAd = AdModel.AllAds.BannerAd(ads = listOf(AdModel.AllAds.Ad(adType = "banner", adUnitId = "game-banner")))
        )
        adManager = AdManager(this, emptyList(), defaultConfig, object : AdManager.AdListener {
            // The view is detached from any earlier parent first, because addView throws for a
            // child that already has one. The frame is then emptied, so only the newest banner
            // remains.
            override fun onBannerAdLoaded(view: View) {
                (view.parent as? ViewGroup)?.removeView(view)
                bannerContainer.removeAllViews()
                bannerContainer.addView(view)
                report("banner loaded: ${view.javaClass.simpleName}")
            }

            override fun onInitializationComplete() = report("initialization complete")
        })
        adManager.init()
    }

    /**
     * Writes to standard output, which RunExample's output shows next to its own lines.
     */
    private fun report(message: String) = println("[game] $message")
}
