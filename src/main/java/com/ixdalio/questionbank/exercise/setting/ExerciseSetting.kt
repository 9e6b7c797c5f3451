/*
 * Stores the exercise text size and day/night theme in a private SharedPreferences file named
 * "ExerciseSetting" and passes preference changes on to in-process callbacks. The preference file
 * is looked up through the application context on every access; when appApplication() gives null,
 * reads return the defaults and writes do nothing. Callbacks fire only between register and
 * unregister. unregister also drops every callback added so far.
 */
package com.ixdalio.questionbank.exercise.setting

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.ixdalio.questionbank.appApplication

object ExerciseSetting {
    private val TEXT_SIZE = "TEXT_SIZE"
    private val THEME_COLOR = "THEME_COLOR"
    /**
     * Android caches SharedPreferences by name, so each lookup here returns the same object, and
     * register and unregister act on one instance.
     */
    private val sp: SharedPreferences?
        get() = appApplication()?.applicationContext?.getSharedPreferences(
            "ExerciseSetting",
            Context.MODE_PRIVATE
        )
    /**
     * Dispatches by key. Keys other than the two known ones are ignored.
     */
    private val spListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when(key) {
            TEXT_SIZE -> {
                textSizeChangedListener.forEach { it.invoke() }
            }
            THEME_COLOR -> {
                themeColorChangedListener.forEach { it.invoke() }
            }
        }
    }

    fun register() {
        sp?.registerOnSharedPreferenceChangeListener(spListener)
    }

    /**
     * Callers that added callbacks must add them again after the next register, because they are
     * cleared here.
     */
    fun unregister() {
        textSizeChangedListener.clear()
        themeColorChangedListener.clear()
        sp?.unregisterOnSharedPreferenceChangeListener(spListener)
    }

    /**
     * Callbacks are held strongly. Only unregister removes them.
     */
    private val textSizeChangedListener = ArrayList<(() -> Unit)>()
    private val themeColorChangedListener = ArrayList<(() -> Unit)>()

    fun addTextSizeChangedListener(listener: () -> Unit) {
        textSizeChangedListener.add(listener)
    }
    fun addThemeColorChangedListener(listener: () -> Unit) {
        themeColorChangedListener.add(listener)
    }

    /**
     * The default of 14f matches the "normal" choice in the settings dialog. apply() updates
     * memory at once and writes to disk asynchronously. The "?: Unit" keeps the setter's type as
     * Unit when sp is null.
     */
    var textSize: Float
        get() = sp?.getFloat(TEXT_SIZE, 14f) ?: 14f
        set(value) = sp?.edit()?.putFloat(TEXT_SIZE, value)?.apply() ?: Unit
    var themeColor: ThemeColor
        get() = when(sp?.getString(THEME_COLOR, ThemeColor.Day.name)) {
            ThemeColor.Night.name -> ThemeColor.Night
            else -> ThemeColor.Day
        }
        set(value) = sp?.edit()?.putString(THEME_COLOR, value.name)?.apply() ?: Unit

    /**
     * Whether tapping an option in Exercise mode reveals the right answer on the options at once.
     * Off: revealing locks the options, so a multiple-choice question could take only one tap;
     * the answer panel shows the right answer instead.
     */
    var showAnswerAtOnce = false
}
