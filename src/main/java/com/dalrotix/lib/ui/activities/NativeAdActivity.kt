/*
 * Takes the native ad held on BaseApplication and registers each asset view with the NativeAdView.
 * It then fills the headline, body, call to action and icon, hands the ad to the view, and starts
 * the close timer. onDestroy destroys the ad view.
 */
package com.dalrotix.lib.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalrotix.lib.BaseApplication
import com.dalrotix.lib.databinding.ActivityNativeAdBinding

/**
 * Shows the native ad that InterstitialAdHelper left on BaseApplication, full screen, until its
 * close button is pressed. Without one the screen closes at once.
 */
class NativeAdActivity : AppCompatActivity() {

    /**
     * This is kept as a field so onDestroy can reach the ad view. It stays null when the screen
     * finished early, and the safe call then skips destroy.
     */
    private var binding: ActivityNativeAdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application is not a BaseApplication or it holds no ad, the screen finishes
        // without setting any content.
        val nativeAd = (application as? BaseApplication)?.getNativeAd() ?: return finish()

        val binding = ActivityNativeAdBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        with(binding) {
            // The asset views are assigned before setNativeAd, so the SDK knows which views show
            // each asset.
            nativeAdView.headlineView = adHeadline
            nativeAdView.bodyView = adBody
            nativeAdView.callToActionView = adCallToAction
            nativeAdView.iconView = adAppIcon
            nativeAdView.mediaView = adMedia

            adHeadline.text = nativeAd.headline
            // INVISIBLE keeps the text slots' space; a missing icon gives its space up.
            if (nativeAd.body == null) {
                adBody.visibility = View.INVISIBLE
            } else {
                adBody.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adCallToAction.visibility = View.INVISIBLE
            } else {
                adCallToAction.text = nativeAd.callToAction
            }
            val icon = nativeAd.icon
            if (icon == null) {
                adAppIcon.visibility = View.GONE
            } else {
                adAppIcon.setImageDrawable(icon.drawable)
            }

            nativeAdView.setNativeAd(nativeAd)
            timerButton.start(intent.getIntExtra("KEY_CLOSE_BUTTON_TIMER", 5)) { finish() }
        }
    }

    override fun onDestroy() {
        binding?.nativeAdView?.destroy()
        super.onDestroy()
    }
}
