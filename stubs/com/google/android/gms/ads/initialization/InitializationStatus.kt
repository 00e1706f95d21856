// Stand-in for Google Mobile Ads (not served here): the status handed to the initialization listener.
package com.google.android.gms.ads.initialization

class InitializationStatus internal constructor() {
    override fun toString(): String = "InitializationStatus(ready)"
}
