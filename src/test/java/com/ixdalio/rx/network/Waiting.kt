package com.ixdalio.rx.network

import android.view.View
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until the condition holds (the server answers on another thread), at most 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.yield()
    }
}

/** Lays a list out tall enough to hold every row. */
fun layOut(list: View) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
}
