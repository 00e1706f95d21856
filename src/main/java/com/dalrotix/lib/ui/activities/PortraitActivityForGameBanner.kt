/*
 * Shows the single app from the intent with the first entry of its banner image list instead of
 * promo images. A missing banner URL loads an empty string.
 */
package com.dalrotix.lib.ui.activities

import android.os.Bundle
import com.dalrotix.lib.databinding.ActivityPortraitForGameBannerBinding

class PortraitActivityForGameBanner : InHouseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPortraitForGameBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            showGame(timerButton, ivAppIcon, tvAppTitle, tvAppDescription, btnInstall, banner = ivBanner)
        }
    }
}
