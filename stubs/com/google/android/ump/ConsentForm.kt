// Stand-in for the User Messaging Platform (consent; not served here): the consent form's dismissal listener.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
