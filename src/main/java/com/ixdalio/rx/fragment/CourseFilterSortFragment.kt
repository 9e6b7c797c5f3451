package com.ixdalio.rx.fragment

import com.ixdalio.qx.R

/**
 * The course list's sort filter: default order, most played or newest first.
 * The host activity is told of the choice.
 */
class CourseFilterSortFragment : CourseFilterOptionsFragment(
    R.layout.fragment_course_filter_sort, R.string.label_sort,
    listOf(
        Triple(R.id.course_filter_sort_all, R.string.label_default, ""),
        Triple(R.id.course_filter_sort_hot, R.string.label_hottest, "hot"),
        Triple(R.id.course_filter_sort_new, R.string.label_newest, "new")
    )
) {
    interface OnCourseFilterSortSelectedListener {
        fun onCourseFilterSortSelected(sort: String?, name: String?)
    }

    override fun onOptionSelected(value: String, name: String) {
        (activity as? OnCourseFilterSortSelectedListener)?.onCourseFilterSortSelected(value, name)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CourseFilterSortFragment()
    }
}
