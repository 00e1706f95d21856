/*
 * Decodes the whole ad model from the intent and inflates the portrait or landscape layout. The
 * views both layouts share are gathered into locals, so one code path binds either layout. The
 * featured card is filled only when moreApps.featured matches an appDetails id and is hidden
 * otherwise. The card and every list row go through bindApp, so their clicks are logged with this
 * screen's values.
 */
package com.dalrotix.lib.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotix.lib.data.adapter.ViewBindingAdapter
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.databinding.ActivityMoreAppsBinding
import com.dalrotix.lib.databinding.ActivityMoreAppsLandscapeBinding
import com.dalrotix.lib.databinding.ItemMoreAppsBinding
import com.dalrotix.lib.extensions.gone
import com.dalrotix.lib.extensions.load
import com.dalrotix.lib.ui.views.TimerButtonView
import com.google.gson.Gson

/**
 * The more-apps screen: the featured app in a card, then the list from getMoreAppsList().
 */
class MoreAppsActivity : InHouseAdActivity() {

    /**
     * These override the base values, so impression and click events from this screen carry
     * moreApps and MoreApps instead of the class name.
     */
    override val adType = "moreApps"
    override val adLayout = "MoreApps"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra makes Gson return null, and the screen then closes before any layout is
        // set.
        val adModel = Gson().fromJson(intent.getStringExtra("KEY_AD_MODEL"), AdModel::class.java)
            ?: return finish()

        // The portrait and landscape bindings share no type, so their common views are taken here.
        val root: View
        val timerButton: TimerButtonView
        val cvFeatured: View
        val featuredIcon: ImageView
        val featuredBanner: ImageView
        val featuredTitle: TextView
        val featuredDescription: TextView?
        val featuredInstall: ImageView
        val rvMoreApps: RecyclerView
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val binding = ActivityMoreAppsLandscapeBinding.inflate(layoutInflater)
            root = binding.root
            timerButton = binding.timerButton
            cvFeatured = binding.cvFeatured
            featuredIcon = binding.ivFeaturedIcon
            featuredBanner = binding.ivFeatured
            featuredTitle = binding.tvFeaturedTitle
            featuredDescription = binding.tvFeaturedDescription
            featuredInstall = binding.btnInstall
            rvMoreApps = binding.rvMoreApps
        } else {
            val binding = ActivityMoreAppsBinding.inflate(layoutInflater)
            root = binding.root
            timerButton = binding.timerButton
            cvFeatured = binding.cvFeatured
            featuredIcon = binding.ivFeaturedIcon
            featuredBanner = binding.ivFeaturedBanner
            featuredTitle = binding.tvFeaturedTitle
            // The portrait layout has no featured description view, and bindApp skips a null
            // description.
            featuredDescription = null
            featuredInstall = binding.ivFeaturedDownload
            rvMoreApps = binding.rvMoreApps
        }
        setContentView(root)

        // A null featured id, or an id with no matching entry among the non-null appDetails,
        // leaves featured null and hides the card.
        val featured = adModel.moreApps?.featured?.let { id ->
            adModel.appDetails?.filterNotNull()?.find { it.id == id }
        }
        if (featured == null) {
            cvFeatured.gone()
        } else {
            bindApp(featured, featuredIcon, featuredTitle, featuredDescription, featuredInstall)
            featuredBanner.load(featured.appBannerUrls?.firstOrNull().orEmpty())
        }

        rvMoreApps.layoutManager = LinearLayoutManager(this)
        // MoreAppsAdHelper launches this screen only when this list is non-empty.
        rvMoreApps.adapter = ViewBindingAdapter(adModel.getMoreAppsList(), { inflater, parent ->
            ItemMoreAppsBinding.inflate(inflater, parent, false)
        }) { item, app -> bindApp(app, item.ivAppIcon, item.tvAppTitle, item.tvAppDescription, item.btnInstall) }

        onAdShown(timerButton)
    }
}
