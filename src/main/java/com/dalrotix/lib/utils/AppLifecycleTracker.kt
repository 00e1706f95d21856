package com.dalrotix.lib.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the listener when the app goes to the background (its last started activity stops), comes
 * back (an activity starts after that) and closes (its last activity is destroyed).
 */
class AppLifecycleTracker(private val listener: AppLifecycleListener) :
    Application.ActivityLifecycleCallbacks {

    interface AppLifecycleListener {
        fun onAppBackgrounded()
        fun onAppForegrounded()
        fun onAppClosed()
    }

    // The activities alive. Started ones are added too: the tracker is registered from an
    // activity's onCreate, after that activity's own created callback.
    private val aliveActivities = mutableSetOf<Activity>()
    /**
     * Started minus stopped activities. It reaches zero only when nothing is visible.
     */
    private var startedCount = 0
    private var isInBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        aliveActivities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        aliveActivities.add(activity)
        startedCount++
        if (startedCount == 1 && isInBackground) {
            isInBackground = false
            listener.onAppForegrounded()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // A stop whose start was never counted is ignored, so the count never goes below zero.
        if (startedCount == 0) return
        startedCount--
        if (startedCount == 0) {
            isInBackground = true
            listener.onAppBackgrounded()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // remove is false for an activity never seen, so its destroy can't report a close. The
        // close is reported each time the set empties.
        if (aliveActivities.remove(activity) && aliveActivities.isEmpty()) {
            listener.onAppClosed()
        }
    }
}
