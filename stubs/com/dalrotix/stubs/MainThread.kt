// Stand-in support (not a library): posts the stand-ins' asynchronous answers to the main looper.
package com.dalrotix.stubs

import android.os.Handler
import android.os.Looper

internal object MainThread {
    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
