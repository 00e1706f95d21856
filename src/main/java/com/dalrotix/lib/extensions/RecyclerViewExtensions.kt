/*
 * Gives a RecyclerView a marquee effect with a Runnable that reposts itself at each tick and
 * nudges the list sideways. An attach listener restarts the Runnable when the view is attached and
 * removes it when detached, so scrolling stops with the window.
 */
package com.dalrotix.lib.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewExtensions {
    private const val STEP_PX = 2
    private const val FRAME_MS = 16L

    /**
     * Scrolls the row on by itself while it is attached to a window, jumping back to the start
     * at the end.
     */
    fun RecyclerView.addMarqueeEffect(enable: Boolean) {
        if (!enable) return
        val recyclerView = this
        val scroller = object : Runnable {
            override fun run() {
                if (recyclerView.canScrollHorizontally(1)) {
                    // Each tick moves 2 px every 16 ms, which is about 125 px per second.
                    recyclerView.scrollBy(STEP_PX, 0)
                } else if (recyclerView.canScrollHorizontally(-1)) {
                    recyclerView.scrollToPosition(0)
                }
                recyclerView.postDelayed(this, FRAME_MS)
            }
        }
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removing first keeps a reattach from queuing a second copy of the runnable.
                recyclerView.removeCallbacks(scroller)
                recyclerView.postDelayed(scroller, FRAME_MS)
            }

            override fun onViewDetachedFromWindow(v: View) {
                recyclerView.removeCallbacks(scroller)
            }
        })
        // The listener only hears later attachments, so an already attached list is started here.
        if (isAttachedToWindow) postDelayed(scroller, FRAME_MS)
    }
}
