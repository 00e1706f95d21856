// Stand-in for Firebase Remote Config (not served here): defaults come from the app's defaults
// XML; "fetched" values are the JVM system properties named firebase.remoteconfig.<key>.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp) {
    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()

    /** Reads the <defaultsMap><entry><key/><value/></entry></defaultsMap> resource now. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val values = readDefaults(resourceId)
        defaults.clear()
        defaults.putAll(values)
        Task<Void?>(null, null)
    } catch (e: Exception) {
        Task<Void?>(null, e)
    }

    /**
     * Succeeds, activating the system properties firebase.remoteconfig.<key> as they are now; the
     * result tells whether the activated values changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val properties = System.getProperties()
        val fetched = properties.stringPropertyNames()
            .filter { it.startsWith(PROPERTY_PREFIX) }
            .associate { it.removePrefix(PROPERTY_PREFIX) to properties.getProperty(it) }
        val changed = fetched != activated
        activated.clear()
        activated.putAll(fetched)
        return Task(changed, null)
    }

    /** The activated value, else the default, else "". */
    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    private fun readDefaults(resourceId: Int): Map<String, String> {
        val values = mutableMapOf<String, String>()
        val parser = app.applicationContext.resources.getXml(resourceId)
        try {
            var key: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "key" -> key = parser.nextText()
                        "value" -> {
                            val text = parser.nextText()
                            key?.let { values[it] = text }
                            key = null
                        }
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return values
    }

    companion object {
        private const val PROPERTY_PREFIX = "firebase.remoteconfig."
        private var instance: FirebaseRemoteConfig? = null

        /** The default app's instance; throws IllegalStateException when FirebaseApp was not initialised. */
        fun getInstance(): FirebaseRemoteConfig {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseRemoteConfig(app).also { instance = it }
        }
    }
}
