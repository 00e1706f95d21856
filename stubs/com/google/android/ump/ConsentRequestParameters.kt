// Stand-in for the User Messaging Platform (consent; not served here): consent request parameters (only kept).
package com.google.android.ump

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var consentDebugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(debugSettings: ConsentDebugSettings): Builder =
            apply { consentDebugSettings = debugSettings }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(consentDebugSettings)
    }
}
