/*
 * Turns ExamParams into Gson JSON using the default charset, then into Base64 with no line breaks
 * because of NO_WRAP.
 */
@file:JvmName("ExamParamsKt")

package com.ixdalio.rx.entity

import android.util.Base64
import com.google.gson.Gson
import java.nio.charset.Charset

fun ExamParams.toBase64Json(): String {
    val json = Gson().toJson(this)
    val bytes = json.toByteArray(Charset.defaultCharset())
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
