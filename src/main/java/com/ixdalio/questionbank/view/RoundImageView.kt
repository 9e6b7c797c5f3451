package com.ixdalio.questionbank.view

import android.content.Context
import android.util.AttributeSet

/**
 * The question bank's avatar view: the app's round image view.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.ixdalio.rx.view.RoundImageView(context, attrs, defStyleAttr)
