// Stand-in for Play services Tasks (not served here): the completion listener of a Task.
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
