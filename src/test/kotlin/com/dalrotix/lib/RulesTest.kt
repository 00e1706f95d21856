/*
 * Checks two rules without a server. The first is how AdModel.getMoreAppsList picks and orders
 * apps. The second is how CountdownTimerHelper counts, pauses, resumes, restarts and stops. The
 * timer tests move the main looper's clock with idleFor and count onTimerFinished calls in
 * finished.
 */
package com.dalrotix.lib

import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.data.model.AdModel
import com.dalrotix.lib.data.model.AdModel.AppDetail
import com.dalrotix.lib.data.model.AdModel.MoreApps
import com.dalrotix.lib.utils.CountdownTimerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class RulesTest {
    /**
     * These ids, in this order, set the order of the apps that are not recommended.
     */
    private val apps = listOf(AppDetail(id = 1), AppDetail(id = 2), AppDetail(id = 3), AppDetail(id = 4))

    private fun moreApps(moreApps: MoreApps?) = AdModel(appDetails = apps, moreApps = moreApps).getMoreAppsList().map { it.id }

    /**
     * For moreApps [2, 5, 4, 1] and recommended [3, 4], app 4 is both recommended and listed, so
     * it goes first. Then 1 and 2 follow in appDetails order, not in moreApps order.
     */
    @Test
    fun moreAppsListPutsRecommendedFirstThenKeepsAppDetailsOrder() {
        // 3 is recommended but not in moreApps, 5 has no details: neither is listed.
        assertEquals(listOf(4, 1, 2), moreApps(MoreApps(moreApps = listOf(2, 5, 4, 1), recommended = listOf(3, 4))))
        // A recommendation alone lists nothing when moreApps is empty.
        assertTrue(moreApps(MoreApps(recommended = listOf(1))).isEmpty())
        assertTrue(moreApps(null).isEmpty())
    }

    private var finished = 0
    /**
     * The counter and the timer are fields, so each test's new instance starts at zero.
     */
    private val timer = CountdownTimerHelper(object : CountdownTimerHelper.TimerListener {
        override fun onTimerFinished() {
            finished++
        }
    })

    @Test
    fun pausedTimerKeepsTheTimeLeftAndResumeGoesOn() {
        // Times are in seconds. After 4 s, the pause keeps 6 s left, and the 20 s paused count for
        // nothing.
        timer.startTimer(10)
        idleFor(4_000)
        timer.pauseTimer()
        idleFor(20_000)
        timer.pauseTimer() // a second pause (hidden banner, then app in background) keeps the time left
        timer.resumeTimer()
        // After resuming, the timer must fire at exactly 6000 ms, not 1 ms before.
        idleFor(5_999)
        assertEquals(0, finished)
        idleFor(1)
        assertEquals(1, finished)
    }

    @Test
    fun startRestartsTheCountdownAndStopCancelsIt() {
        // Restarting at 8 s gives a full 10 s again. It fires at 10000 ms after the restart, not
        // at the 2000 ms the first run had left.
        timer.startTimer(10)
        idleFor(8_000)
        timer.startTimer(10)
        idleFor(9_999)
        assertEquals(0, finished)
        idleFor(1)
        assertEquals(1, finished)

        timer.startTimer(5)
        // After a stop, resume does not bring the countdown back, so finished stays at 1 through
        // 10 s.
        timer.stopTimer()
        timer.resumeTimer()
        idleFor(10_000)
        assertEquals(1, finished)
    }
}
