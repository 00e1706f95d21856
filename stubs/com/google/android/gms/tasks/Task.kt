// Stand-in for Play services Tasks (not served here): an already completed task, successful unless it holds an exception.
package com.google.android.gms.tasks

import com.dalrotix.stubs.MainThread

/**
 * A failed task gives a null result here, where the real getResult throws.
 */
class Task<TResult> internal constructor(val result: TResult?, private val exception: Exception?) {
    val isSuccessful: Boolean
        get() = exception == null

    /** The listener runs posted on the main looper. */
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        MainThread.post { listener.onComplete(this) }
        return this
    }
}
