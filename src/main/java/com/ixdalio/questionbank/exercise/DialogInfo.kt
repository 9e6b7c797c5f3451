package com.ixdalio.questionbank.exercise

import androidx.annotation.DrawableRes

/** What a question dialog shows: its picture and its buttons (no negative button: only one). */
internal class DialogInfo(
    @DrawableRes val backgroundResId: Int,
    val positiveButton: DialogButtonInfo,
    val negativeButton: DialogButtonInfo? = null
)

/** A dialog button: its background, its text and what a tap does. */
internal class DialogButtonInfo(
    @DrawableRes val backgroundResId: Int,
    val title: String,
    val onClick: () -> Unit
)
