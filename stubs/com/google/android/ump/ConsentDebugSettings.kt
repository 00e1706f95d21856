// Stand-in for the User Messaging Platform (consent; not served here): consent debug settings (only kept).
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(val testDeviceHashedIds: List<String>) {
    class Builder(context: Context) {
        private val testDeviceHashedIds = mutableListOf<String>()

        fun addTestDeviceHashedId(hashedId: String): Builder = apply { testDeviceHashedIds.add(hashedId) }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(testDeviceHashedIds.toList())
    }
}
