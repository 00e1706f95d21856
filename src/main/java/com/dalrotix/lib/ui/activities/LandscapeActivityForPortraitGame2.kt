/*
 * Shows the one app from the intent with its promo images in a RecyclerView. showGame turns that
 * view into a horizontal list, and no pager or banner is filled.
 */
package com.dalrotix.lib.ui.activities

import android.os.Bundle
import com.dalrotix.lib.databinding.ActivityLandscapeForPortraitGame2Binding

class LandscapeActivityForPortraitGame2 : InHouseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLandscapeForPortraitGame2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            showGame(timerButton, ivAppIcon, tvAppTitle, tvAppDescription, btnInstall, screenshots = rvScreenshots)
        }
    }
}
