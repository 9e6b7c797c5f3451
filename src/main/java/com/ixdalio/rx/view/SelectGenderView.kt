package com.ixdalio.rx.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.SelectGenderBinding

/**
 * Bottom sheet to pick male or female. gender is the icon of the current gender
 * (Tool.getUserGenderRes: ic_gender_male or ic_gender_female), which gets the check mark. A pick
 * is handed to the listener and closes the sheet; cancel only closes it.
 */
class SelectGenderView(context: Context, gender: Int, listener: OnGenderChangeListener) : Dialog(context) {

    interface OnGenderChangeListener {
        fun onMaleChecked()
        fun onFemaleChecked()
    }

    init {
        val binding = SelectGenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val male = gender == R.drawable.ic_gender_male
        binding.maleChecked.visibility = if (male) View.VISIBLE else View.INVISIBLE
        binding.femaleChecked.visibility = if (male) View.INVISIBLE else View.VISIBLE
        binding.male.setOnClickListener {
            listener.onMaleChecked()
            dismiss()
        }
        binding.female.setOnClickListener {
            listener.onFemaleChecked()
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }
}
