/*
 * Reads the api_base_url value from Firebase Remote Config and reports it through the
 * constructor's callback. Creating an instance starts the fetch. The callback gets the string
 * after a successful fetch-and-activate, and null when the task fails or an exception is thrown.
 */
package com.dalrotix.lib

import com.dalrotix.lib.utils.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig

class RemoteConfigManager(private val callback: (String?) -> Unit) {
    init {
        fetchAndActivate()
    }
    private fun fetchAndActivate() {

        try {
            val remoteConfig = Firebase.remoteConfig
            // The defaults task is started but not awaited before the fetch begins.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val apiBaseUrl = remoteConfig.getString("api_base_url")
                        Log.d("fetchAndActivate() called with: apiBaseUrl = $apiBaseUrl")
                        callback(apiBaseUrl)
                    } else {
                        callback(null)
                    }
                }
        } catch (e: IllegalStateException) {
            // Handle case where Firebase is not initialized
            Log.e("fetchAndActivate", "Firebase not initialized: ${e.message}")
            // In both catch paths, the callback runs during construction, before the caller holds
            // the new instance.
            callback(null)
        } catch (e: Exception) {
            // Handle other potential exceptions
            Log.e("fetchAndActivate", "Unexpected error during fetch: ${e.message}")
            callback(null)
        }

    }

    /**
     * Sets a 60-second minimum interval between fetches on the builder passed in.
     */
    private fun configureFetchInterval(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(60)
    }

}
