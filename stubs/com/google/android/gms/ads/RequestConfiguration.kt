// Stand-in for Google Mobile Ads (not served here): request configuration (test device ids).
package com.google.android.gms.ads

class RequestConfiguration private constructor(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>): Builder = apply { this.testDeviceIds = testDeviceIds }

        fun build(): RequestConfiguration = RequestConfiguration(testDeviceIds)
    }
}
