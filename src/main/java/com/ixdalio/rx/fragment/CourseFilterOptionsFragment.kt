package com.ixdalio.rx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * A course list filter of three fixed options (view id, label, value sent with the request). A
 * tap checks the option and reports its value and label; the empty value ("all") reports
 * [resetLabel], the filter's own name.
 */
abstract class CourseFilterOptionsFragment(
    @LayoutRes private val layout: Int,
    @StringRes private val resetLabel: Int,
    private val options: List<Triple<Int, Int, String>>
) : Fragment() {

    abstract fun onOptionSelected(value: String, name: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layout, container, false)
        for ((id, label, value) in options) {
            val option = view.findViewById<CheckedTextView>(id)
            option.setText(label)
            option.setOnClickListener {
                options.forEach { view.findViewById<CheckedTextView>(it.first).isChecked = it.first == id }
                onOptionSelected(value, getString(if (value.isEmpty()) resetLabel else label))
            }
        }
        return view
    }
}
