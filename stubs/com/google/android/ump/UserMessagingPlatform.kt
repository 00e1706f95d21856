// Stand-in for the User Messaging Platform (consent; not served here): entry points. No consent form is ever required.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import com.dalrotix.stubs.MainThread

object UserMessagingPlatform {
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation()

    /** No form is required: the listener gets null, posted on the main looper. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        MainThread.post { onConsentFormDismissedListener.onConsentFormDismissed(null) }
    }
}
