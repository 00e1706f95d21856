package com.dalrotix.lib.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalrotix.lib.R

/**
 * The close control of the ad screens. It shows the seconds left, one a second, and can't be
 * pressed until the count ends; then it shows a close sign and a click calls the close action.
 */
class TimerButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Ticks post to the main looper, so the text and the enabled state change on the UI thread.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_timer_button)
        setTextColor(ContextCompat.getColor(context, R.color.dalrotix_white))
    }

    /**
     * Shows the number, then lowers it. For example, start(3) shows 3, 2 and 1 a second apart, and
     * the close sign a second after 1. start(0) shows the close sign and enables at once.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (secondsLeft > 0) {
                text = secondsLeft.toString()
                secondsLeft--
                timerHandler.postDelayed(this, 1000)
            } else {
                text = "✕"
                isEnabled = true
            }
        }
    }

    fun start(seconds: Int, onClose: () -> Unit) {
        // A second start drops the running count, so only one tick chain runs.
        timerHandler.removeCallbacks(tick)
        secondsLeft = seconds
        isEnabled = false
        // performClick reaches the listener even on a disabled view, so the listener checks too.
        setOnClickListener { if (isEnabled) onClose() }
        tick.run()
    }

    override fun onDetachedFromWindow() {
        // A tick still posted would otherwise keep changing a view that is off screen.
        timerHandler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
