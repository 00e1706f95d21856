package com.dalrotix.lib

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [condition] holds, letting OkHttp's and the SDK's threads answer. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // Wall-clock time, because the background threads run in real time while the looper clock
    // stands still.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Runs what is due on the main looper now without moving its clock.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Throws IllegalStateException with this message once the time is up.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // Gives the other threads time to post their answers.
        Thread.sleep(5)
    }
}

/** Moves the main looper's clock on, running what falls due. */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The placement server on this machine (MockWebServer), api_base_url pointed at it through the Remote Config setting. */
abstract class PlacementServerTest {
    // A new server for each test instance, started and shut down around each test.
    protected val server = MockWebServer()

    @Before
    fun startPlacementServer() {
        server.start()
        // Requests then go to /apps/<package> on this server.
        System.setProperty(BASE_URL_KEY, server.url("/apps/").toString())
    }

    @After
    fun stopPlacementServer() {
        server.shutdown()
        System.clearProperty(BASE_URL_KEY)
        // The config is static, so it is reset here to keep one test's config out of the next.
        TestGameActivity.config = DefaultAdConfig()
    }

    /** Starts the game with [placement] as the server's answer and waits for its banner. */
    protected fun startGame(placement: String): TestGameActivity {
        // Queued before init so the first placement request gets this body.
        server.enqueue(MockResponse().setBody(placement))
        val game = Robolectric.buildActivity(TestGameActivity::class.java).setup().get()
        game.adManager.init()
        waitUntil { game.banners.isNotEmpty() }
        return game
    }

    private companion object {
        const val BASE_URL_KEY = "firebase.remoteconfig.api_base_url"
    }
}

/** A game's activity as the tests need it: AdManager made in onCreate with [config]. */
class TestGameActivity : AppCompatActivity() {
    companion object {
        /**
         * Static, so it must be set before the activity is built and persists across tests until
         * reset.
         */
        var config = DefaultAdConfig()
    }

    lateinit var adManager: AdManager
    val banners = mutableListOf<View>()
    var initializationCompleteCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the library theme applies to everything inflated.
        setTheme(R.style.Theme_DalrotixLib)
        super.onCreate(savedInstanceState)
        adManager = AdManager(this, emptyList(), config, object : AdManager.AdListener {
            override fun onBannerAdLoaded(view: View) {
                banners += view
            }

            override fun onInitializationComplete() {
                initializationCompleteCount++
            }
        })
    }
}
