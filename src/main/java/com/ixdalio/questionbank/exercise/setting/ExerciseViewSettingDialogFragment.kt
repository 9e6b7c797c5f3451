/*
 * Shows a bottom sheet with two radio groups, one for the day/night theme and one for three text
 * sizes. Each check writes straight to ExerciseSetting with no confirm step. Other views hear
 * about the change through ExerciseSetting's preference listener, not through this dialog.
 */
package com.ixdalio.questionbank.exercise.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import com.ixdalio.questionbank.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExerciseViewSettingDialogFragment: BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exercise_view_setting_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RadioGroup>(R.id.dialog_display_group).setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.dialog_display_day -> ExerciseSetting.themeColor = ThemeColor.Day
                R.id.dialog_display_night -> ExerciseSetting.themeColor = ThemeColor.Night
            }
        }
        view.findViewById<RadioGroup>(R.id.dialog_size_group).setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                // The sizes are in sp, because TextView.setTextSize(float) uses scaled pixels.
                // Normal, 14, equals ExerciseSetting's default.
                R.id.dialog_size_normal -> ExerciseSetting.textSize = 14f
                R.id.dialog_size_middle -> ExerciseSetting.textSize = 16f
                R.id.dialog_size_big -> ExerciseSetting.textSize = 18f
            }
        }
    }

    companion object {
        /**
         * Each call builds a new fragment instance. The tag is the name FragmentManager uses to
         * find it.
         */
        fun showSettingDialog(manager: FragmentManager) {
            val dialog = ExerciseViewSettingDialogFragment()
            dialog.show(manager, "ExerciseViewSettingDialogFragment")
        }
    }
}
