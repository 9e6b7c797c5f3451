package com.ixdalio.questionbank.exercise.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web page of a question (fragment_question_web): a WebView with JavaScript and DOM
 * storage on, which question pages need to render and take answers.
 */
@SuppressLint("SetJavaScriptEnabled")
class ExtendedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
