/*
 * Shows a countdown in seconds as hh:mm:ss text, using the view itself as the Runnable that it
 * posts once per second. setTimerDuration loads the count and starts it. Each run reports the
 * remaining seconds to onTimeTickCallback, and onTimeEndCallback fires once the count drops below
 * zero.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TimerTextView : AppCompatTextView, Runnable {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private var time = 0
    var countdownGo = false

    /**
     * run() is called right away, so the first value appears without delay. For example, 90 first
     * shows 00:01:29. A countdown still running is replaced, not run beside it.
     */
    public fun setTimerDuration(duration: Int) {
        removeCallbacks(this)
        time = duration
        setVisibility(VISIBLE)
        countdownGo = true
        run()
    }

    var onTimeEndCallback: () -> Unit = {}

    var onTimeTickCallback: (Int) -> Unit = {}

    /**
     * The count is decremented before it is shown. A duration of 1 shows 00:00:00, then ends one
     * second later without changing the text, and a duration of 0 ends at once.
     */
    override fun run() {
        time--
        if (time < 0) {
            this.countdownGo = false
            onTimeEndCallback.invoke()
            return
        }
        // A time of 3725 gives 1 hour, 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, which shows
        // as 01:02:05. Since %02d only pads, 360000 shows 100:00:00.
        val hour: Int = time / 3600
        val minute: Int = time%3600/60
        val second: Int = time%3600%60
        val strHour: String = String.format("%02d", hour)
        val strMinute: String = String.format("%02d", minute)
        val strSecond: String = String.format("%02d", second)
        text = "倒计时  $strHour:$strMinute:$strSecond"
        onTimeTickCallback.invoke(time)
        // Setting countdownGo to false from outside stops further posts, but a run that is already
        // posted still fires once.
        if (countdownGo) {
            postDelayed(this, 1000)
        }
    }
}
