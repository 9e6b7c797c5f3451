/*
 * Base class for answer input views. At construction each one subscribes to ExerciseSetting
 * text-size changes and forwards them to the subclass's updateTextSize. onAnswerDone delivers the
 * answer as a string.
 */
package com.ixdalio.questionbank.exercise.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting

abstract class AbsAnswerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    init {
        // updateTextSize is read when a change fires, not here, because subclass property
        // initializers have not run yet during this init.
        ExerciseSetting.addTextSizeChangedListener {
            updateTextSize?.invoke()
        }
    }

    abstract var onAnswerDone: ((String) -> Unit)
    abstract var updateTextSize: (() -> Unit)?
}
