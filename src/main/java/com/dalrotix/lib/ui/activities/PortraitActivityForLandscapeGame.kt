/*
 * Binds the intent's one app through showGame, with its promo images in a swipeable pager. The
 * horizontal list and banner are left unset.
 */
package com.dalrotix.lib.ui.activities

import android.os.Bundle
import com.dalrotix.lib.databinding.ActivityPortraitForLandscapeGameBinding

class PortraitActivityForLandscapeGame : InHouseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPortraitForLandscapeGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            showGame(timerButton, ivAppIcon, tvAppTitle, tvAppDescription, btnInstall, pager = pagerScreenshot)
        }
    }
}
