// Stand-in for the User Messaging Platform (consent; not served here): a consent error.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
