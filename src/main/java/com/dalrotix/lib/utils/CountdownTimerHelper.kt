package com.dalrotix.lib.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A pausable countdown in seconds on the main thread; the listener is called when it reaches zero.
 */
class CountdownTimerHelper(private val listener: TimerListener) {

    interface TimerListener {
        fun onTimerFinished()
    }

    private var isRunning = false
    private var endTime = 0L
    private var remainingMillis = 0L

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clearing the time left means resumeTimer after the end does nothing.
     */
    private val finish = Runnable {
        isRunning = false
        remainingMillis = 0
        listener.onTimerFinished()
    }

    /** Starts counting down from [seconds], dropping any countdown in progress. */
    fun startTimer(seconds: Int) {
        stopTimer()
        // Long math, so a large seconds value can't overflow Int: 3 seconds gives 3000 ms.
        schedule(seconds * 1000L)
    }

    /** Stops the countdown and keeps the time left for resumeTimer. */
    fun pauseTimer() {
        if (!isRunning) return
        handler.removeCallbacks(finish)
        isRunning = false
        // At least 1 ms, so a pause at the very end still finishes on resume.
        remainingMillis = (endTime - SystemClock.uptimeMillis()).coerceAtLeast(1)
    }

    /** Goes on with the time left, when paused with time left. */
    fun resumeTimer() {
        // With no pause before, or after stop or finish, remainingMillis is 0 and nothing starts.
        if (!isRunning && remainingMillis > 0) schedule(remainingMillis)
    }

    fun stopTimer() {
        handler.removeCallbacks(finish)
        isRunning = false
        remainingMillis = 0
    }

    private fun schedule(millis: Long) {
        isRunning = true
        remainingMillis = millis
        // Same clock as Handler.postDelayed, so the time left matches the delay still pending.
        endTime = SystemClock.uptimeMillis() + millis
        handler.postDelayed(finish, millis)
    }
}
