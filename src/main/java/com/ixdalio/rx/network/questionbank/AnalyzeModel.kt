package com.ixdalio.rx.network.questionbank

import androidx.core.text.HtmlCompat
import com.squareup.moshi.JsonClass

/**
 * A question's analysis: plain text and/or HTML, and images.
 */
@JsonClass(generateAdapter = true)
data class AnalyzeModel(
    val _htmlContent: String? = "",
    val _content: String? = "",
    val imageList: List<String>? = ArrayList()
) {
    /** The plain text; when there is none, the HTML's text. */
    val contentText: String
        get() = _content?.takeIf { it.isNotBlank() }
            ?: HtmlCompat.fromHtml(_htmlContent ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
