/*
 * Starts PortraitActivityForGameBanner with an app record as JSON and a close-button timer of 3 as
 * extras, the same extras InterstitialAdHelper puts. The tests check that the screen shows the
 * app's name, that install opens its store page, and that the close button works only after the
 * countdown. Each test calls setup() on the controller before it reads views. The countdown runs
 * on the main looper's clock, which idleFor moves on, so no real time passes.
 */
package com.dalrotix.lib

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.ui.activities.PortraitActivityForGameBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An in-house interstitial screen started with the extras InterstitialAdHelper puts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class InHouseScreensTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own controller
     * and activity.
     */
    private val screen = Robolectric.buildActivity(
        PortraitActivityForGameBanner::class.java,
        Intent(RuntimeEnvironment.getApplication(), PortraitActivityForGameBanner::class.java)
            .putExtra("KEY_GAME_TO_SHOW", """{"id":1,"name":"App 1","package_name":"com.example.app1"}""")
            .putExtra("KEY_CLOSE_BUTTON_TIMER", 3)
    )

    @Test
    fun showsTheAppAndInstallOpensStore() {
        val a = screen.setup().get()

        assertEquals("App 1", a.requireViewById<TextView>(R.id.tvAppTitle).text.toString())
        a.requireViewById<View>(R.id.btn_install).performClick()
        // Only the start of the link is checked: it must name the package from the extra and carry
        // more query parameters after it.
        assertTrue(shadowOf(a).nextStartedActivity.dataString!!.startsWith("market://details?id=com.example.app1&"))
    }

    @Test
    fun timerButtonClosesOnlyAfterCountdown() {
        val a = screen.setup().get()
        val close = a.requireViewById<TextView>(R.id.timerButton)

        // 2900 ms is 100 ms short of the 3 s timer, so the button is still disabled and a click
        // leaves the activity open.
        idleFor(2900)
        assertFalse(close.isEnabled)
        close.performClick()
        assertFalse(a.isFinishing)

        // The next 100 ms brings the total to 3000 ms, which ends the countdown and enables the
        // button.
        idleFor(100)
        assertTrue(close.isEnabled)
        close.performClick()
        assertTrue(a.isFinishing)
    }
}
