// Stand-in for Firebase Analytics (not served here): events are written to Logcat (android.util.Log)
// with the tag "FirebaseAnalytics".
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    @Suppress("DEPRECATION")
    fun logEvent(name: String, params: Bundle?) {
        val text = params?.let { bundle ->
            bundle.keySet().sorted().joinToString(", ") { "$it=${bundle.get(it)}" }
        }.orEmpty()
        Log.i(TAG, "Logging event: name=$name, params={$text}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
