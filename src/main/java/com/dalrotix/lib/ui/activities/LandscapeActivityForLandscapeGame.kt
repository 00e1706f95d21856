/*
 * Shows the single app from the intent. Only a pager is passed, so its promo images page one at a
 * time, and showGame handles the binding, the impression and the timer.
 */
package com.dalrotix.lib.ui.activities

import android.os.Bundle
import com.dalrotix.lib.databinding.ActivityLandscapeForLandscapeGameBinding

class LandscapeActivityForLandscapeGame : InHouseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLandscapeForLandscapeGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            showGame(timerButton, ivAppIcon, tvAppTitle, tvAppDescription, btnInstall, pager = pagerScreenshot)
        }
    }
}
