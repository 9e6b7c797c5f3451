/*
 * Splits a seconds count into two-digit hours, minutes and seconds, so 3725 becomes 01:02:05.
 */
package com.ixdalio.mediakit.play.video.util

/**
 * 格式化时间
 *
 * @return 00:00:00
 */
fun Int.formattedTime(): String {
    val seconds = (this % 60).toLong()
    val minutes = (this / 60 % 60).toLong()
    val hour = (this / 3600).toLong()
    return ((if (hour < 10) "0$hour" else "" + hour) + ":"
            + (if (minutes < 10) "0$minutes" else "" + minutes)) + ":" + if (seconds < 10) "0$seconds" else "" + seconds
}
