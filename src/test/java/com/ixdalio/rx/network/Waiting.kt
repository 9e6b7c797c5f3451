package com.ixdalio.rx.network

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper until the condition holds (the server answers on another thread), at most 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.yield()
    }
}

/** Runs the main looper for [millis] of real time, while answers come from the server. */
fun idleFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    waitUntil { System.currentTimeMillis() > end }
}

/** Lays a list out tall enough to hold every row. */
fun layOut(list: View) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
}

/** Lays a list out [height] pixels high, then [times] over scrolls it to its end and lets the next page come. */
fun scrollToEnd(list: RecyclerView, height: Int, times: Int) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, height)
    repeat(times) {
        list.smoothScrollBy(0, 20000)
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    }
}

/** Shows the fragment in a plain activity, as a host places it. */
fun show(fragment: Fragment): AppCompatActivity =
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

/** Runs the call until it answers: "ok", or the status and message of a refusal, or the error. */
fun answer(call: (Network.OnResponseBaseListener) -> Unit): String {
    var result: String? = null
    call(object : Network.OnResponseBaseListener {
        override fun onSuccess() {
            result = "ok"
        }

        override fun onFailure(status: Int, message: String) {
            result = "$status $message"
        }

        override fun onError(message: String) {
            result = message
        }
    })
    waitUntil { result != null }
    return result!!
}
