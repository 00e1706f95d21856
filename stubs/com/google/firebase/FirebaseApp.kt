// Stand-in for Firebase (not served here): the default FirebaseApp, which keeps the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(internal val applicationContext: Context) {
    companion object {
        private var defaultApp: FirebaseApp? = null

        /** Makes a new default app (replacing any earlier one) around the application context. */
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }

        internal fun getInstance(): FirebaseApp = defaultApp
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.")
    }
}
