package com.dalrotix.lib

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsManager {

    /**
     * Logs one Firebase Analytics event; each entry of params becomes a string parameter.
     */
    fun logEvent(context: Context, eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        // Every value is put as a string, so numbers reach Analytics as text, not numeric
        // parameters.
        params.forEach { (key, value) -> bundle.putString(key, value) }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
