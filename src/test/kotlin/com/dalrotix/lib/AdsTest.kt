/*
 * Exercises AdManager's ad slots under Robolectric through TestGameActivity, with the server
 * answering every request with the current placement string. Each test either serves JSON through
 * serve or passes a DefaultAdConfig to launch. Because the default placement has no package name,
 * the DefaultAdConfig then supplies the slots. launch stores the config, builds and sets up the
 * activity, calls init and waits for one initialization-complete callback, so each test body
 * starts after start-up. Outcomes are checked through started activities, dialogs, the banners
 * list and log lines under fixed tags.
 */
package com.dalrotix.lib

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.data.model.AdModel.AllAds
import com.dalrotix.lib.helpers.InterstitialAdHelper
import com.dalrotix.lib.ui.activities.GridActivityForAllGameList
import com.dalrotix.lib.ui.activities.NativeAdActivity
import com.dalrotix.lib.ui.activities.PortraitActivityForGameBanner
import com.dalrotix.lib.ui.activities.PortraitActivityForPortraitGame
import com.dalrotix.lib.ui.dialogs.FullScreenDialog
import com.google.android.gms.ads.AdView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Issue 6: banner, box, interstitial, level-complete, rewarded interstitial and app-open ads through AdManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class AdsTest : PlacementServerTest() {

    /** The placement served; the default has no package name, so AdManager falls back to the DefaultAdConfig. */
    private var placement = "{}"
    private lateinit var game: ActivityController<TestGameActivity>

    /**
     * Runs before each test. The dispatcher reads placement each time a request arrives, so a
     * serve call made before launch decides what the server returns.
     */
    @Before
    fun answerWithPlacement() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(placement)
        }
    }

    /**
     * Sets only the type, unit id and app ids. Tests below use an empty unit id for an entry that
     * is expected to fail to load.
     */
    private fun ad(type: String, unit: String? = null, apps: List<Int>? = null) = AllAds.Ad(type, unit, apps = apps)

    /**
     * Emits one appDetails entry. Its id matches the apps lists in the served slots, so id 1
     * resolves to com.example.app1 and "App 1".
     */
    private fun app(id: Int, orientation: String) =
        """{"id":$id,"name":"App $id","package_name":"com.example.app$id","gameOrientation":"$orientation"}"""

    /** A placement for this package with [allAds] and two apps: 1 (portrait game) and 2 (landscape game). */
    private fun serve(allAds: String) {
        // The package name is set so the served placement is used instead of the DefaultAdConfig
        // fallback. App 1 is a portrait game and app 2 a landscape one.
        placement = """{"package_name":"com.dalrotix.lib","allAds":{$allAds},"appDetails":[${app(1, "portrait")},${app(2, "landscape")}]}"""
    }

    /**
     * The config is stored before setup creates the activity whose adManager is initialized next.
     */
    private fun launch(config: DefaultAdConfig = DefaultAdConfig()): TestGameActivity {
        TestGameActivity.config = config
        game = Robolectric.buildActivity(TestGameActivity::class.java).setup()
        return game.get().also {
            it.adManager.init()
            // Waiting for a count of exactly 1 also requires start-up to report completion once
            // and not more.
            waitUntil { it.initializationCompleteCount == 1 }
        }
    }

    /**
     * Takes the next started activity off Robolectric's queue and returns its data URI, or an
     * empty string when nothing was started.
     */
    private fun storeUrl(activity: Activity) = shadowOf(activity).nextStartedActivity?.dataString.orEmpty()

    /**
     * Counts "Will show ad." lines under the library's own log tag; these tests read each such
     * line as one app-open show.
     */
    private fun appOpenShows() = ShadowLog.getLogsForTag("DalrotixLib").count { it.msg == "Will show ad." }

    private val appOpen = DefaultAdConfig(appOpenAd = AllAds.AppOpenAd(listOf(ad("appOpenAd", "open-unit"))))

    @Test
    fun bannerWaterfallSkipsFailedUnitAndHidesAndShows() {
        // The entry with an empty unit id and the entry with an unknown type are expected to be
        // passed over, which leaves good-unit as the only banner.
        val a = launch(DefaultAdConfig(bannerAd = AllAds.BannerAd(listOf(ad("banner", ""), ad("otherType", "x-unit"), ad("banner", "good-unit")))))

        val banner = a.banners.single() as AdView
        assertEquals("good-unit", banner.adUnitId)
        a.adManager.hideBanner()
        assertEquals(View.GONE, banner.visibility)
        a.adManager.showBanner()
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun inHouseBannerShowsConfiguredAppOpensStoreAndRefreshes() {
        // An inHouseBannerAdRefresh of 1 is expected to add one banner view for every
        // idleFor(1000) below. The only entry lists app 1.
        serve(""""bannerAd":{"ads":[{"adtype":"inHouseBanner","apps":[1]}],"inHouseBannerAdRefresh":1}""")
        val a = launch()

        // Each refresh picks the single-app or the icon-row layout at random: go on until both were seen.
        val layouts = mutableSetOf<Boolean>()
        var refreshes = 0
        // Stops once both layouts have been seen or after 60 rounds. Missing one layout for 60
        // random picks is very unlikely, and the assertion after the loop catches it.
        while (layouts.size < 2 && refreshes++ < 60) {
            val view = a.banners.last()
            val row = view.findViewById<RecyclerView>(R.id.rvBannerIconAd)
            layouts += row != null
            val tapped = if (row == null) {
                assertEquals("App 1", view.requireViewById<TextView>(R.id.tvAppTitle).text.toString())
                view
            } else {
                // The row is measured and laid out at a fixed 1000 px width, because a
                // RecyclerView creates no item views before layout.
                view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                view.layout(0, 0, 1000, view.measuredHeight)
                assertEquals(1, row.childCount)
                row.getChildAt(0)
            }
            // Clearing the log first lets single() below see only this click's analytics event.
            ShadowLog.clear()
            tapped.performClick()
            // The "&" after the id shows that a referrer part follows. openAppInPlayStore adds
            // that part only when adType or adLayout is non-empty.
            assertTrue(storeUrl(a).startsWith("market://details?id=com.example.app1&"))
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").single().msg.contains("name=adClk"))

            // One idle second at a one-second refresh should add exactly one banner view.
            val count = a.banners.size
            idleFor(1000)
            assertEquals(count + 1, a.banners.size)
        }
        assertEquals(2, layouts.size)
    }

    @Test
    fun boxDialogShowsBoxAdAndAnswersByButton() {
        val a = launch(DefaultAdConfig(boxAd = AllAds.BoxAd(listOf(ad("box", "box-unit")))))
        val answers = mutableListOf<Boolean>()

        // Negative comes first, then positive, so the second round also checks that a dialog shows
        // again after the first one was dismissed.
        for ((button, answer) in listOf(R.id.btnNegative to false, R.id.btnPositive to true)) {
            a.adManager.showBoxDialog { answers += it }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The loaded network box ad is kept and shown again in the next dialog.
            assertTrue(dialog.requireViewById<ViewGroup>(R.id.adLayout).getChildAt(0) is AdView)
            dialog.requireViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
            assertEquals(answer, answers.last())
        }
        assertEquals(2, answers.size)
    }

    @Test
    fun interstitialCallsBackWhenClosedAndNotAgainWithinThreshold() {
        // With a threshold of 60, the second call comes right after the first ad closes and is
        // expected to skip the ad and call back at once.
        val a = launch(DefaultAdConfig(interstitialAd = AllAds.InterstitialAd(listOf(ad("interstitial", "i-unit")), interstitialThreshold = 60)))
        var closed = 0

        a.adManager.showInterstitialAds { closed++ }
        assertEquals(0, closed) // the ad is up
        waitUntil { closed == 1 }

        // The next ad has loaded by now, but the threshold holds it back.
        a.adManager.showInterstitialAds { closed++ }
        assertEquals(2, closed)
    }

    @Test
    fun interstitialThatFailsToShowInTheBackgroundStillCallsBack() {
        val a = launch(DefaultAdConfig(interstitialAd = AllAds.InterstitialAd(listOf(ad("interstitial", "i-unit")))))
        var closed = 0

        // The game is paused and stopped before the show call. The show is then expected to fail,
        // and the callback must still fire.
        game.pause().stop()
        a.adManager.showInterstitialAds { closed++ }
        waitUntil { closed == 1 }
        // The shown flag must also be cleared after the failed show.
        assertFalse(InterstitialAdHelper.isInterstitialShown)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun nativeInterstitialShowsNativeAdActivity() {
        // The 360 by 640 dp qualifiers fix the screen size, so the layout bounds checked below are
        // known.
        val a = launch(DefaultAdConfig(interstitialAd = AllAds.InterstitialAd(listOf(ad("nativeInterstitial", "n-unit")))))
        var closed = 0

        a.adManager.showInterstitialAds { closed++ }
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(NativeAdActivity::class.java.name, started.intent.component?.className)
        // The application is expected to hold the native ad while NativeAdActivity is up.
        assertNotNull((a.application as BaseApplication).getNativeAd())
        assertEquals(0, closed)

        // The stand-in's ad has no icon: its whole headline lies inside the card, above the media view.
        val native = Robolectric.buildActivity(NativeAdActivity::class.java, started.intent).setup().visible().get()
        val headline = native.findViewById<TextView>(R.id.ad_headline)
        assertEquals("Test native ad", headline.text.toString())
        assertTrue(headline.height > 0 && headline.top >= 0)
        assertTrue(headline.bottom <= native.findViewById<View>(R.id.ad_media).top)

        // RESULT_CANCELED still counts as a close, so the callback fires.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        waitUntil { closed == 1 }
    }

    @Test
    fun inHouseInterstitialShowsScreenForPortraitGameOnPortraitDevice() {
        // interstitialCloseTimer 7 is expected to reach the screen as KEY_CLOSE_BUTTON_TIMER.
        serve(""""interstitialAd":{"ads":[{"adtype":"inHouseInterstitial","apps":[1]}],"interstitialCloseTimer":7}""")
        val a = launch()
        var closed = 0

        a.adManager.showInterstitialAds { closed++ }
        val intent = shadowOf(a).nextStartedActivityForResult.intent
        // Any of the three portrait screens is accepted; this test does not pin which one is
        // chosen.
        val screens = listOf(PortraitActivityForPortraitGame::class.java, PortraitActivityForGameBanner::class.java, GridActivityForAllGameList::class.java)
        assertTrue(intent.component?.className in screens.map { it.name })
        assertEquals(7, intent.getIntExtra("KEY_CLOSE_BUTTON_TIMER", 0))
        // One of the two keys is set depending on the screen, and whichever it is must contain app
        // 1's package.
        val games = intent.getStringExtra("KEY_GAME_TO_SHOW") ?: intent.getStringExtra("KEY_GAMES_TO_SHOW")
        assertTrue(games!!.contains("com.example.app1"))
        assertEquals(0, closed)

        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null)
        waitUntil { closed == 1 }
    }

    @Test
    fun levelCompleteShowsItsAdAndUsesInterstitialThreshold() {
        // The interstitial slot has no ads but carries the threshold of 60, which the
        // level-complete slot is expected to follow.
        val a = launch(
            DefaultAdConfig(
                interstitialAd = AllAds.InterstitialAd(emptyList(), interstitialThreshold = 60),
                levelCompletedAd = AllAds.InterstitialAd(listOf(ad("nativeLevelCompleted", "lc-unit")))
            )
        )
        var closed = 0

        a.adManager.showLevelCompleteAds { closed++ }
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(NativeAdActivity::class.java.name, started.intent.component?.className)
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitUntil { closed == 1 }

        a.adManager.showLevelCompleteAds { closed++ }
        assertEquals(2, closed)
        // Within the threshold, the second call must answer at once and start no screen.
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }

    @Test
    fun rewardedInterstitialShowsLoadingThenAdAndReportsReward() {
        val a = launch(DefaultAdConfig(rewardedInterstitialAd = AllAds.RewardInterstitial(listOf(ad("rewardInterstitial", "ri-unit")))))
        val results = mutableListOf<Pair<String, Boolean>>()

        a.adManager.showRewardedInterstitialAds("lives") { id, earned -> results += id to earned }
        // Right after the call, and before any result, the latest dialog must be the showing
        // loading dialog.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is FullScreenDialog && loading.isShowing)
        assertNotNull(loading.findViewById(R.id.mainLayoput))
        assertTrue(results.isEmpty())

        waitUntil { results.isNotEmpty() }
        assertEquals(listOf("lives" to true), results)
        assertFalse(loading.isShowing)
    }

    @Test
    fun rewardedInterstitialAskedTwiceWhileLoadingAnswersOnceAndClosesItsDialog() {
        val a = launch(DefaultAdConfig(rewardedInterstitialAd = AllAds.RewardInterstitial(listOf(ad("rewardInterstitial", "ri-unit")))))
        val results = mutableListOf<Pair<String, Boolean>>()

        a.adManager.showRewardedInterstitialAds("lives") { id, earned -> results += id to earned }
        // The second call comes while the first is still loading. Only one answer may come back,
        // and no dialog may stay open.
        a.adManager.showRewardedInterstitialAds("lives") { id, earned -> results += id to earned }
        waitUntil { results.isNotEmpty() }
        waitUntil { true }
        assertEquals(listOf("lives" to true), results)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun rewardedInterstitialWithoutUsableAdsAnswersNoReward() {
        // No entries, or only one of a type that no loader knows.
        for (ads in listOf(emptyList(), listOf(ad("otherType", "x-unit")))) {
            val a = launch(DefaultAdConfig(rewardedInterstitialAd = AllAds.RewardInterstitial(ads)))
            val results = mutableListOf<Pair<String, Boolean>>()

            a.adManager.showRewardedInterstitialAds("coins") { id, earned -> results += id to earned }
            // With nothing usable to load, the answer comes back within the call as not earned,
            // and no loading dialog stays open.
            assertEquals(listOf("coins" to false), results)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun appOpenShowsOnLaterStartAndOnReturnToForeground() {
        // Setting isFirstLaunch to false in the library's preferences makes this launch count as a
        // later one, so an app-open show is expected at start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dalrotix.lib", Context.MODE_PRIVATE)
            .edit().putBoolean("isFirstLaunch", false).commit()
        launch(appOpen)
        assertEquals(1, appOpenShows())

        game.pause().stop()
        game.start().resume()
        // No second show is expected 400 ms after the return, and one more is expected by 500 ms,
        // so the return show is delayed to a point between the two.
        idleFor(400)
        assertEquals(1, appOpenShows())
        idleFor(100)
        assertEquals(2, appOpenShows())
    }

    @Test
    fun appOpenThatCannotShowStillCompletesStartUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dalrotix.lib", Context.MODE_PRIVATE)
            .edit().putBoolean("isFirstLaunch", false).commit()
        // Only an entry of a type no loader knows; an ad whose show fails with the game in the background.
        val unknownType = DefaultAdConfig(appOpenAd = AllAds.AppOpenAd(listOf(ad("otherType", "x-unit"))))
        // Each pair is a config plus whether to send the game to the background right after init;
        // both cases must still reach one initialization-complete callback.
        for ((config, inBackground) in listOf(unknownType to false, appOpen to true)) {
            TestGameActivity.config = config
            game = Robolectric.buildActivity(TestGameActivity::class.java).setup()
            game.get().adManager.init()
            if (inBackground) game.pause().stop()
            waitUntil { game.get().initializationCompleteCount == 1 }
        }
    }

    @Test
    fun appOpenReturnWhileItsRequestIsPendingMakesNoSecondRequest() {
        // An empty unit id is expected to make each app-open request fail, and each failure logs
        // one onAdFailedToLoad line.
        launch(DefaultAdConfig(appOpenAd = AllAds.AppOpenAd(listOf(ad("appOpenAd", "")))))
        waitUntil { true }
        ShadowLog.clear()

        // Two quick returns: the second finds the first one's request still pending.
        repeat(2) { game.pause().stop(); game.restart().resume() }
        idleFor(500)
        waitUntil { true }
        // Exactly one failure line means the second return did not start a request of its own.
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAdHelper").count { it.msg.startsWith("onAdFailedToLoad") })
    }

    @Test
    fun appOpenSkipsFirstLaunchOnly() {
        // Without isFirstLaunch preset, this first launch must show no app-open ad.
        launch(appOpen)
        waitUntil { true }
        assertEquals(0, appOpenShows())

        // Destroying the first activity and launching again counts as a later launch, which is
        // expected to show one.
        game.pause().stop().destroy()
        launch(appOpen)
        assertEquals(1, appOpenShows())
    }
}
