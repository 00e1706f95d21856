/*
 * Starts a game with a network banner and the given rewarded units. It then calls showRewardedAds
 * with an id and a callback that records the id and whether the reward was earned. With units, a
 * full-screen loading dialog shows and the banner stays hidden until the answer comes. With no
 * units, the answer comes at once and the banner never hides.
 */
package com.dalrotix.lib

import android.view.View
import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.ui.dialogs.FullScreenDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class RewardedTest : PlacementServerTest() {
    /** A game whose placement has a network banner and the given rewarded ads. */
    private fun startGameWithRewardedAds(rewardedAds: String) = startGame(
        """{"package_name":"com.dalrotix.lib","allAds":{"bannerAd":{"ads":[{"adtype":"banner","adunitid":"b"}]},""" +
            """"rewardAd":{"ads":[$rewardedAds]}}}"""
    )

    @Test
    fun rewardedAdFallsBackToTheNextUnitAndReportsTheReward() {
        // The first unit's id is blank, and a blank id fails to load, so the reward can only come
        // from the second unit, "r".
        val game = startGameWithRewardedAds("""{"adtype":"rewarded","adunitid":""},{"adtype":"rewarded","adunitid":"r"}""")
        val banner = game.banners.single()
        var result: Pair<String, Boolean>? = null

        game.adManager.showRewardedAds("coins") { id, earned -> result = id to earned }
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is FullScreenDialog && loading.isShowing)
        assertEquals(View.GONE, banner.visibility)
        // Loading answers through the main looper, so no result exists before it runs.
        assertNull(result)

        // The result must carry the same id that was passed in and earned = true. After it
        // arrives, the loading dialog is closed and the banner is back.
        waitUntil { result != null }
        assertEquals("coins" to true, result)
        assertFalse(loading.isShowing)
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun rewardedAdWithNoUnitsAnswersNoRewardAtOnce() {
        val game = startGameWithRewardedAds("")
        var result: Pair<String, Boolean>? = null

        game.adManager.showRewardedAds("coins") { id, earned -> result = id to earned }
        // No waiting is done here: the callback must already have run inside showRewardedAds, with
        // earned = false.
        assertEquals("coins" to false, result)
        assertEquals(View.VISIBLE, game.banners.single().visibility)
    }
}
