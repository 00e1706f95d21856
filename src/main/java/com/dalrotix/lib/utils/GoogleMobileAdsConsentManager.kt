package com.dalrotix.lib.utils

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's consent through the User Messaging Platform before ads are requested.
 */
class GoogleMobileAdsConsentManager private constructor(
    context: Context,
    private val deviceHashIds: List<String>
) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Updates the consent information, then shows the consent form if one is required. The
     * listener gets the error, or null once the form is dismissed or was not needed.
     */
    fun gatherConsent(activity: Activity, listener: OnConsentGatheringCompleteListener) {
        val debugSettingsBuilder = ConsentDebugSettings.Builder(activity)
        // Each hashed id marks a test device. An empty list adds none.
        deviceHashIds.forEach { debugSettingsBuilder.addTestDeviceHashedId(it) }
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettingsBuilder.build())
            .build()

        // The form is loaded only after the update succeeds. Either path calls the listener
        // exactly once.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    listener.consentGatheringComplete(formError)
                }
            },
            { requestConsentError -> listener.consentGatheringComplete(requestConsentError) }
        )
    }

    companion object {
        /**
         * Volatile with the second check inside synchronized gives one instance across threads.
         */
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Only the first call's ids are used; later calls get that same instance whatever ids they
         * pass.
         */
        fun getInstance(context: Context, deviceHashIds: List<String>): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                // The application context is kept, so no activity is held by the singleton.
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext, deviceHashIds)
                    .also { instance = it }
            }
    }
}
