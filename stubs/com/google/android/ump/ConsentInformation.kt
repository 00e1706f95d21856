// Stand-in for the User Messaging Platform (consent; not served here): the consent information. Every update succeeds.
package com.google.android.ump

import android.app.Activity
import com.dalrotix.stubs.MainThread

class ConsentInformation internal constructor() {
    /** Succeeds: the success listener runs, posted on the main looper. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    ) {
        MainThread.post { onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess() }
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
