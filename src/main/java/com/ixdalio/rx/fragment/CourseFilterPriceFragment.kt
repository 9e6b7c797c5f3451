package com.ixdalio.rx.fragment

import com.ixdalio.qx.R

/**
 * The course list's price filter: every price, paid or free courses.
 * The host activity is told of the choice.
 */
class CourseFilterPriceFragment : CourseFilterOptionsFragment(
    R.layout.fragment_course_filter_price, R.string.label_price,
    listOf(
        Triple(R.id.course_filter_price_all, R.string.label_all, ""),
        Triple(R.id.course_filter_price_charge, R.string.label_charge, "charge"),
        Triple(R.id.course_filter_price_free, R.string.label_free, "free")
    )
) {
    interface OnCourseFilterPriceSelectedListener {
        fun onCourseFilterPriceSelected(price: String?, name: String?)
    }

    override fun onOptionSelected(value: String, name: String) {
        (activity as? OnCourseFilterPriceSelectedListener)?.onCourseFilterPriceSelected(value, name)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CourseFilterPriceFragment()
    }
}
