// Stand-in for Google Mobile Ads (not served here): request configuration; nothing reads it here.
package com.google.android.gms.ads

class RequestConfiguration private constructor() {
    class Builder {
        /**
         * The ids are dropped, unlike the real configuration, which returns them from
         * getTestDeviceIds.
         */
        fun setTestDeviceIds(testDeviceIds: List<String>): Builder = this

        fun build(): RequestConfiguration = RequestConfiguration()
    }
}
