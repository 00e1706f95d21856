package com.dalrotix.lib.ui.activities

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalrotix.lib.AnalyticsManager
import com.dalrotix.lib.BaseApplication
import com.dalrotix.lib.data.adapter.ViewBindingAdapter
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.InterstitialAdType
import com.dalrotix.lib.databinding.ItemRecyclerviewImageBinding
import com.dalrotix.lib.databinding.ItemViewPagerImageBinding
import com.dalrotix.lib.extensions.applyTint
import com.dalrotix.lib.extensions.load
import com.dalrotix.lib.ui.views.TimerButtonView
import com.dalrotix.lib.utils.Utils
import com.google.gson.Gson

/**
 * What the in-house ad screens share: the analytics params, the close timer, and filling an app's
 * views with an install button that opens its store page.
 */
abstract class InHouseAdActivity : AppCompatActivity() {

    /**
     * Sent as the adType analytics parameter and to the store link. Only MoreAppsActivity
     * overrides it here, so the others report inHouseInterstitial.
     */
    protected open val adType: String = InterstitialAdType.inHouseInterstitial.toString()
    /**
     * Defaults to the subclass's simple name, for example PortraitActivityForGameBanner.
     */
    protected open val adLayout: String = javaClass.simpleName

    /**
     * Impressions (adImp) and clicks (adClk) carry the same two parameters, so they can be matched
     * per screen layout.
     */
    private fun params() = mapOf("adType" to adType, "adLayout" to adLayout)

    /**
     * Logs the impression and starts the close countdown (KEY_CLOSE_BUTTON_TIMER seconds, 5 when
     * absent); the close button finishes the screen.
     */
    protected fun onAdShown(timerButton: TimerButtonView) {
        AnalyticsManager.logEvent(this, "adImp", params())
        timerButton.start(intent.getIntExtra("KEY_CLOSE_BUTTON_TIMER", 5)) { finish() }
    }

    protected fun bindApp(
        app: AdModel.AppDetail,
        icon: ImageView,
        title: TextView,
        description: TextView?,
        install: ImageView
    ) {
        icon.load(app.appIconUrl.orEmpty())
        // A null name or description is set as given and shows as empty text.
        title.text = app.name
        // Layouts without a description view pass null and skip it.
        description?.text = app.shortDescription
        // Tinted with the server's primary colour. Without a BaseApplication or a colour, the
        // button keeps its own tint.
        install.applyTint((application as? BaseApplication)?.getPrimaryColor())
        install.setOnClickListener {
            AnalyticsManager.logEvent(this, "adClk", params())
            // The click is logged before the store opens; a null package name is passed as an
            // empty string.
            Utils.openAppInPlayStore(this, app.packageName.orEmpty(), adType, adLayout)
        }
    }

    /**
     * The single-app screens: shows the KEY_GAME_TO_SHOW app in the views the layout has (promo
     * images in a pager or a horizontal list, or the first banner image).
     */
    protected fun showGame(
        timerButton: TimerButtonView,
        icon: ImageView,
        title: TextView,
        description: TextView,
        install: ImageView,
        pager: ViewPager2? = null,
        screenshots: RecyclerView? = null,
        banner: ImageView? = null
    ) {
        // A missing KEY_GAME_TO_SHOW extra closes the screen before anything is bound.
        val app = Gson().fromJson(intent.getStringExtra("KEY_GAME_TO_SHOW"), AdModel.AppDetail::class.java)
            ?: return finish()
        bindApp(app, icon, title, description, install)

        // The pager and the list get the same images; each layout passes at most one of them, and
        // the other stays null.
        val images = app.promoImageUrls?.filterNotNull().orEmpty()
        pager?.adapter = ViewBindingAdapter(images, { inflater, parent ->
            ItemViewPagerImageBinding.inflate(inflater, parent, false)
        }) { item, url -> item.ivScreenshot.load(url) }
        screenshots?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        screenshots?.adapter = ViewBindingAdapter(images, { inflater, parent ->
            ItemRecyclerviewImageBinding.inflate(inflater, parent, false)
        }) { item, url -> item.ivScreenshot.load(url) }
        // Only the first banner URL is used; with none, an empty URL is loaded.
        banner?.load(app.appBannerUrls?.firstOrNull().orEmpty())

        // Reached only after a game was bound, so a screen closed for lack of data logs no
        // impression.
        onAdShown(timerButton)
    }
}
