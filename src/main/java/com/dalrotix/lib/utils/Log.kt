package com.dalrotix.lib.utils

/**
 * Thin wrapper over android.util.Log; the one-argument forms use the library's tag.
 */
object Log {
    /**
     * Tag of the one-argument forms. Tests filter logs by this tag.
     */
    private const val TAG = "DalrotixLib"

    fun d(message: String) {
        android.util.Log.d(TAG, message)
    }

    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun e(message: String) {
        android.util.Log.e(TAG, message)
    }

    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
