package com.ixdalio.questionbank.exercise.setting

/** Page colours of the exercise screens. */
enum class ThemeColor {
    Day, Night
}
