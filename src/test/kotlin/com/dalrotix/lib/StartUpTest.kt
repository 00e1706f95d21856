/*
 * Tests AdManager.init from a TestGameActivity made by launch. It covers fetching, caching and
 * applying placements, falling back to a cached answer or the default config, the forced-update
 * dialog, the no-internet dialog, and the app lifecycle hooks. Each test queues its server answer
 * before init, because MockWebServer serves queued responses in order. It then waits on the main
 * looper until the listener's banners and initializationCompleteCount show the outcome.
 */
package com.dalrotix.lib

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.data.model.AdModel
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class StartUpTest : PlacementServerTest() {
    /**
     * pkg is used as the placement's package_name, the SharedPreferences file name and the store
     * id. It is also read back from the package manager as this test app's package.
     */
    private val pkg = "com.dalrotix.lib"
    /**
     * A network banner with a non-blank unit id, which loads and reaches the listener as an
     * AdView.
     */
    private val networkBanner = """{"adtype":"banner","adunitid":"u"}"""

    /** A placement answer for this app: [fields] (each ending in a comma), then a banner slot. */
    private fun placements(fields: String = "", banner: String = networkBanner) =
        """{"package_name":"$pkg",$fields"allAds":{"bannerAd":{"ads":[$banner],"inHouseBannerAdRefresh":5}}}"""

    /**
     * Each call adds one answer to the end of the server's queue.
     */
    private fun answer(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * The config must be set before setup() runs onCreate, which builds the AdManager from it.
     * PlacementServerTest resets it after each test.
     */
    private fun launch(config: DefaultAdConfig = DefaultAdConfig()) = run {
        TestGameActivity.config = config
        Robolectric.buildActivity(TestGameActivity::class.java).setup()
    }

    /**
     * The tests compare appVersion against this longVersionCode to decide whether an update is
     * forced.
     */
    private fun installedVersion(context: Context) =
        context.packageManager.getPackageInfo(pkg, 0).longVersionCode

    private val connectivity
        get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!

    @Test
    fun initAsksNotificationPermissionThenFetchesCachesAndAppliesPlacements() {
        // With enablePushNotification set, init asks for POST_NOTIFICATIONS first. The test
        // answers denied, and set-up must still go on.
        val a = launch(DefaultAdConfig(enablePushNotification = true)).get()
        // appVersion equal to the installed version is no forced update.
        answer(placements(""""appVersion":${installedVersion(a)},"primary_color":"#3F51B5","secondary_color":"#FF9800","""))
        a.adManager.init()

        val ask = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(POST_NOTIFICATIONS), ask.requestedPermissions)
        @Suppress("DEPRECATION")
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PERMISSION_DENIED))

        waitUntil { a.initializationCompleteCount > 0 && a.banners.isNotEmpty() }
        // One more idle pass gives a late second onInitializationComplete the chance to show, so
        // the next check can require exactly 1.
        waitUntil { true }
        assertEquals(1, a.initializationCompleteCount)
        assertTrue(a.banners.single() is AdView)
        // A request line such as "GET /apps/com.dalrotix.lib HTTP/1.1" loses its protocol after
        // the last space.
        assertEquals("GET /apps/$pkg", server.takeRequest().requestLine.substringBeforeLast(' '))
        // The raw answer is stored under previousApiResponse in the preferences named after the
        // package, and it must parse back to an AdModel for this package.
        val cached = a.getSharedPreferences(pkg, Context.MODE_PRIVATE).getString("previousApiResponse", null)
        assertEquals(pkg, Gson().fromJson(cached, AdModel::class.java).packageName)
        val app = a.application as BaseApplication
        // The colours from the answer are applied to the application.
        assertEquals(Color.parseColor("#3F51B5"), app.getPrimaryColor())
        assertEquals(Color.parseColor("#FF9800"), app.getSecondaryColor())
    }

    @Test
    fun failedAnswerWithNoCacheFallsBackToDefaultConfig() {
        // An HTTP 500 whose body carries the server's error text.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":"unknown app"}"""))
        val defaultBanner = AdModel.AllAds.Ad(adType = "banner", adUnitId = "d")
        // The default config is the only source of a banner here, with unit "d", so a loaded
        // banner proves the fallback was used.
        val a = launch(DefaultAdConfig(bannerAd = AdModel.AllAds.BannerAd(ads = listOf(defaultBanner)))).get()
        a.adManager.init()

        waitUntil { a.initializationCompleteCount == 1 && a.banners.isNotEmpty() }
        // The server's error text reaches the log.
        assertTrue(ShadowLog.getLogsForTag("DalrotixLib").any { it.msg.startsWith("Error getting response") && "unknown app" in it.msg })
    }

    @Test
    fun failedOrNonModelAnswerFallsBackToCachedAnswer() {
        // An HTTP error, a body that is no model, a model without package name.
        for (answer in listOf(MockResponse().setResponseCode(500), MockResponse().setBody("[]"), MockResponse().setBody("{}"))) {
            server.enqueue(answer)
            val a = launch().get()
            // commit() writes the cache at once, before init runs, so it is already there when the
            // queued bad answer is rejected.
            a.getSharedPreferences(pkg, Context.MODE_PRIVATE).edit()
                .putString("previousApiResponse", placements()).commit()
            a.adManager.init()
            // The default config has no banner: only the cached answer gives one.
            waitUntil { a.initializationCompleteCount == 1 && a.banners.isNotEmpty() }
        }
    }

    @Test
    fun newerAppVersionShowsUpdateDialogOpeningStoreAndSetsUpNoAds() {
        val a = launch().get()
        // A version one above the installed one counts as newer and forces the update dialog.
        answer(placements(""""appVersion":${installedVersion(a) + 1},"""))
        a.adManager.init()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnUpdate)!!.performClick()
        // Unlike the in-house screen's link, this store link carries only the package id.
        assertEquals("market://details?id=$pkg", shadowOf(a).nextStartedActivity.dataString)
        waitUntil { true }
        // Set-up would have registered the network listener before asking for consent.
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
        // With the update forced, no banner loads and initialisation never completes.
        assertTrue(a.banners.isEmpty())
        assertEquals(0, a.initializationCompleteCount)
    }

    @Test
    fun internetRequiredWhileOfflineShowsNoInternetDialogUntilNetworkReturns() {
        // The real network info is kept so it can be restored later.
        @Suppress("DEPRECATION")
        val online = connectivity.activeNetworkInfo
        // With no active network, the device counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        answer(placements(""""internetRequired":true,"""))
        val a = launch().get()
        a.adManager.init()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The no-internet dialog's image shows that this dialog is the one on screen.
        assertNotNull(dialog.findViewById(R.id.ivMain))
        // Set-up runs partly on an SDK thread: give it a second to (wrongly) finish.
        assertTrue(runCatching { waitUntil(1_000) { a.initializationCompleteCount > 0 } }.isFailure)
        assertTrue(a.banners.isEmpty())

        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Restoring the info alone changes nothing. Each callback registered with
        // ConnectivityManager must be told that a network is available. The loop walks a copy of
        // the callbacks.
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitUntil { a.initializationCompleteCount == 1 && a.banners.isNotEmpty() }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aDestroyedGameNoLongerHearsTheAppLifecycle() {
        // The first game goes through its whole life and is destroyed before the second one
        // starts.
        launch().pause().stop().destroy()
        val second = launch()
        // Clearing the log keeps only what the second game's pause and stop produce.
        ShadowLog.clear()

        second.pause().stop()
        // Exactly one entry is allowed. The destroyed first game, if it still listened, would log
        // a second one.
        assertEquals(1, ShadowLog.getLogsForTag("DalrotixLib").count { it.msg == "onAppBackgrounded() called" })
    }

    @Test
    fun backgroundPausesInHouseBannerRefreshAndForegroundResumesIt() {
        // An in-house banner showing app 1, which the placement refreshes every 5 s.
        answer(placements(""""appDetails":[{"id":1,"package_name":"com.example.a"}],""", """{"adtype":"inHouseBanner","apps":[1]}"""))
        val controller = launch()
        val a = controller.get()
        a.adManager.init()
        waitUntil { a.banners.size == 1 }

        // Pausing and stopping the only activity puts the app in the background.
        controller.pause().stop()
        // No new banner may appear while the app is in the background.
        idleFor(10_000) // twice the 5 s refresh
        assertEquals(1, a.banners.size)

        controller.start().resume()
        // 6 s after coming back passes one 5 s refresh, which adds a second banner view.
        idleFor(6_000)
        assertEquals(2, a.banners.size)
    }
}
