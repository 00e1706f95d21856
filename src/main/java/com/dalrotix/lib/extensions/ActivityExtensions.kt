package com.dalrotix.lib.extensions

import android.app.Activity

/**
 * The activity while it is neither finishing nor destroyed, else null.
 */
fun <T : Activity> getSafe(activity: T?): T? =
    activity?.takeIf { !it.isFinishing && !it.isDestroyed }

// The JVM names keep these apart from getSafe(activity), which has the same JVM signature.
@JvmName("getSafeReceiver")
fun <T : Activity> T.getSafe(): T? = takeIf { !isFinishing && !isDestroyed }

/**
 * Same check as getSafe(); use either to skip work on an activity that is closing.
 */
@get:JvmName("safeReceiver")
val <T : Activity> T.safe: T?
    get() = takeIf { !isFinishing && !isDestroyed }
