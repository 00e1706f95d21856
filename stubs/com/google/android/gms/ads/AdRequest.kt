// Stand-in for Google Mobile Ads (not served here): an ad request (carries nothing here).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
