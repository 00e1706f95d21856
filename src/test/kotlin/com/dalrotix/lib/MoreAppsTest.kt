/*
 * Drives the more-apps flow against the MockWebServer that PlacementServerTest sets up. startGame
 * queues a placement answer and waits for its banner. showMoreApps then hides the banner and
 * starts MoreAppsActivity for a result. The test builds that screen from the started intent and
 * checks its featured app, its list and its install button. Handing a result back to the game
 * brings the banner back. With cross-promotion disabled, nothing is started and the banner stays
 * visible.
 */
package com.dalrotix.lib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.ui.activities.MoreAppsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class MoreAppsTest : PlacementServerTest() {
    /**
     * The package name is built from the name, so app(1, "a") has package com.game.a, which the
     * install click checks later.
     */
    private fun app(id: Int, name: String) = """{"id":$id,"name":"$name","package_name":"com.game.$name"}"""

    /** A game whose placement has a network banner and cross-promotion (featured 3, apps 1, 3, 4). */
    private fun startGame(crossPromotion: Boolean) = startGame(
        """{"package_name":"com.dalrotix.lib","allAds":{"bannerAd":{"ads":[{"adtype":"banner","adunitid":"b"}]}},""" +
            """"crossPromotion":{"enabled":$crossPromotion,"featured":3,"recommended":[3],"moreApps":[1,3,4]},""" +
            """"appDetails":[${app(1, "a")},${app(2, "b")},${app(3, "c")}]}"""
    )

    /**
     * The taller screen qualifier lets the RecyclerView lay out every row, so childCount covers
     * the whole list and not only what fits on the screen.
     */
    @Test
    @Config(qualifiers = "h1000dp") // room for every row of the list
    fun showMoreAppsOpensTheScreenAndBringsTheBannerBackOnClose() {
        val game = startGame(crossPromotion = true)
        val banner = game.banners.single()

        game.adManager.showMoreApps()
        // A condition that is already true still idles the main looper once, which runs what
        // showMoreApps posted.
        waitUntil { true }
        assertEquals(View.GONE, banner.visibility)
        val started = shadowOf(game).nextStartedActivityForResult
        assertEquals(MoreAppsActivity::class.java.name, started.intent.component?.className)

        val screen = Robolectric.buildActivity(MoreAppsActivity::class.java, started.intent).setup().get()
        waitUntil { true }
        // The featured id is 3, and its entry in appDetails is named "c".
        assertEquals("c", screen.findViewById<TextView>(R.id.tvFeaturedTitle).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.rvMoreApps)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // moreApps is [1, 3, 4] and recommended is [3]. App 4 has no appDetails entry and is
        // dropped. Recommended 3 ("c") comes first, then 1 ("a").
        assertEquals(listOf("c", "a"), rows.map { it.findViewById<TextView>(R.id.tvAppTitle).text.toString() })

        // rows[1] is app 1, so the store intent must carry id=com.game.a.
        rows[1].findViewById<View>(R.id.btnInstall).performClick()
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.game.a", store.data?.getQueryParameter("id"))

        // The game gets the cancelled result that closing the screen would give, and the banner
        // must come back after that.
        shadowOf(game).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        waitUntil { true }
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun showMoreAppsOpensNothingWhenCrossPromotionIsDisabled() {
        val game = startGame(crossPromotion = false)

        game.adManager.showMoreApps()
        waitUntil { true }
        // No activity is started for a result.
        assertNull(shadowOf(game).nextStartedActivityForResult)
        assertEquals(View.VISIBLE, game.banners.single().visibility)
    }
}
