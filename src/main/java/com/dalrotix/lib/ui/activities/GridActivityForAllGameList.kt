/*
 * Decodes a JSON list of apps from the intent and lays it out as a grid. The grid has five columns
 * in landscape and three in portrait. Each cell is bound through bindApp, then onAdShown logs the
 * impression and starts the close timer.
 */
package com.dalrotix.lib.ui.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrotix.lib.data.adapter.ViewBindingAdapter
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.databinding.ActivityGridForAllGameListBinding
import com.dalrotix.lib.databinding.ItemAllGameListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists every in-house app (KEY_GAMES_TO_SHOW) in a grid, each with its own install button.
 */
class GridActivityForAllGameList : InHouseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGridForAllGameListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val type = object : TypeToken<List<AdModel.AppDetail>>() {}.type
        // Gson returns null for a missing extra, so that case gives an empty grid instead of a
        // crash. Null entries are dropped.
        val apps = Gson().fromJson<List<AdModel.AppDetail>?>(intent.getStringExtra("KEY_GAMES_TO_SHOW"), type)
            ?.filterNotNull().orEmpty()
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        binding.rvMixView.layoutManager = GridLayoutManager(this, if (landscape) 5 else 3)
        // Each cell has its own install button, which logs a click and opens that app's store
        // page.
        binding.rvMixView.adapter = ViewBindingAdapter(apps, { inflater, parent ->
            ItemAllGameListBinding.inflate(inflater, parent, false)
        }) { item, app -> bindApp(app, item.ivAppIcon, item.tvAppTitle, item.tvAppDescription, item.btnInstall) }

        onAdShown(binding.timerButton)
    }
}
