// Stand-in for the User Messaging Platform (consent; not served here): consent request parameters; nothing reads them here.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setConsentDebugSettings(debugSettings: ConsentDebugSettings): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
