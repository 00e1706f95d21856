/*
 * Drives ExampleGameActivity from start to finish in one JUnit test. It starts a local placement
 * server, points the Remote Config base URL property at it and builds the activity. It waits until
 * placements are cached and a banner is shown, prints the cached placement slot by slot, then
 * presses every button below the banner. settle answers whatever each press opened before the next
 * press. The finally block stops the server and clears the property, so neither outlives this test
 * in the same JVM.
 */
package com.dalrotix.example

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.dalrotix.lib.R
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.waitUntil
import com.dalrotix.stubs.placementserver.PlacementServer
import com.google.gson.Gson
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the example game under Robolectric against the placement server stand-in on 127.0.0.1:
 * `mvn -B test -Dtest=RunExample`. It presses each button in turn and prints what came back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class RunExample {
    @Test
    fun run() {
        val server = PlacementServer()
        server.start()
        // Set before the activity is built, so anything that reads it during start-up already sees
        // the local server.
        System.setProperty("firebase.remoteconfig.api_base_url", server.baseUrl)
        println("[run] placement server at ${server.baseUrl}")
        try {
            val activity = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
            val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
            // Depends on ExampleGameActivity's layout: child 0 of the content view is the
            // LinearLayout, its child 0 is the banner frame, and the rest are buttons.
            val screen = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            val bannerContainer = screen.getChildAt(0) as FrameLayout
            // Both conditions are needed: the cached previousApiResponse supplies the placements
            // printed below, and a child in the frame shows that onBannerAdLoaded has run.
            waitUntil { prefs.getString("previousApiResponse", null) != null && bannerContainer.childCount > 0 }
            val model = Gson().fromJson(prefs.getString("previousApiResponse", null), AdModel::class.java)
            println("[run] placements fetched for ${model.packageName}:")
            // allAds is forced non-null, so a cached placement without it fails the test here.
            with(model.allAds!!) {
                listOf(
                    "banner" to bannerAd?.ads, "interstitial" to interstitialAd?.ads,
                    "level complete" to levelCompleteAd?.ads, "box" to boxAd?.ads, "rewarded" to rewardAd?.ads,
                    "rewarded interstitial" to rewardInterstitial?.ads, "app open" to appOpenAd?.ads
                ).forEach { (slot, ads) -> println("[run]   $slot: ${ads?.map { it.adType }}") }
            }
            println("[run]   more apps: ${model.getMoreAppsList().map { it.name }}")

            // Starts at 1 to skip the banner frame; the buttons are pressed in the order onCreate
            // added them.
            for (i in 1 until screen.childCount) {
                val button = screen.getChildAt(i) as Button
                println("[run] press '${button.text}'")
                button.performClick()
                settle(activity)
            }
        } finally {
            server.stop()
            System.clearProperty("firebase.remoteconfig.api_base_url")
        }
    }

    /** Answers what the press opened: a library screen is closed, the box dialog's Yes is pressed. */
    private fun settle(activity: Activity) {
        waitUntil { true }
        // A screen started for result gets RESULT_OK back, as if the user had closed it, so the
        // game's close callback can fire before the next press.
        shadowOf(activity).nextStartedActivityForResult?.let { started ->
            println("[run] screen started: ${started.intent.component?.shortClassName}")
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
            waitUntil { true }
        }
        val dialog = ShadowDialog.getLatestDialog()
        // Only a showing dialog that has a btnPositive view is answered. getLatestDialog can
        // return an earlier dialog that is already dismissed, and that one is left alone.
        dialog?.findViewById<Button>(R.id.btnPositive)?.takeIf { dialog.isShowing }?.let {
            println("[run] box dialog shown, pressing its positive button")
            it.performClick()
            waitUntil { true }
        }
    }
}
