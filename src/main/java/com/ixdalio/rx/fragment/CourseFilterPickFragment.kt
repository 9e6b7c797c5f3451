package com.ixdalio.rx.fragment

import com.ixdalio.qx.R

/**
 * The course list's type filter: every kind, single courses (0) or course packages (1).
 * The host activity is told of the choice.
 */
class CourseFilterPickFragment : CourseFilterOptionsFragment(
    R.layout.fragment_course_filter_pick, R.string.label_pick,
    listOf(
        Triple(R.id.course_filter_type_all, R.string.label_all, ""),
        Triple(R.id.course_filter_type_course, R.string.label_course, "0"),
        Triple(R.id.course_filter_type_course_package, R.string.label_course_package, "1")
    )
) {
    interface OnCourseFilterPickSelectedListener {
        fun onCourseFilterTypeSelected(type: String?, name: String?)
    }

    override fun onOptionSelected(value: String, name: String) {
        (activity as? OnCourseFilterPickSelectedListener)?.onCourseFilterTypeSelected(value, name)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CourseFilterPickFragment()
    }
}
