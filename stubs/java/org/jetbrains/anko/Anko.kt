// Stand-in for anko-commons (org.jetbrains.anko, not served): the intent and view helpers this code calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity T with each pair put into the intent as an extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

/** The text color; reads give the current one. */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

fun TextView.setTextColorResource(@ColorRes colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))
