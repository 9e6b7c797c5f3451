package com.ixdalio.rx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.rx.network.course.CourseCategoryModel

/**
 * The course list's category filter: the whole category ("<name>全部") or one of its
 * sub-categories. The list handed to addSubCategories is kept as it is, so sub-categories that
 * arrive later are shown when the filter opens.
 */
class CourseFilterCategoryFragment : Fragment() {
    private var subCategories: List<CourseCategoryModel.ListModel> = emptyList()

    interface OnCourseFilterCategorySelectedListener {
        fun onCourseFilterCategorySelected(categoryId: String?, categoryName: String?)
    }

    fun addSubCategories(categories: List<CourseCategoryModel.ListModel>) {
        subCategories = categories
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_course_filter_category, container, false)
        val all = CourseCategoryModel.ListModel(
            arguments?.getString(ARG_ID) ?: "",
            (arguments?.getString(ARG_NAME) ?: "") + getString(R.string.label_all)
        )
        val rows = listOf(all) + subCategories
        val list = view.findViewById<RecyclerView>(R.id.course_filter_category_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_course_filter, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val category = rows[position]
                (holder.itemView as CheckedTextView).text = category.name
                holder.itemView.setOnClickListener {
                    (activity as? OnCourseFilterCategorySelectedListener)
                        ?.onCourseFilterCategorySelected(category.id, category.name)
                }
            }

            override fun getItemCount() = rows.size
        }
        return view
    }

    companion object {
        private const val ARG_ID = "category_id"
        private const val ARG_NAME = "category_name"

        @JvmStatic
        fun newInstance(categoryId: String?, categoryName: String?) = CourseFilterCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, categoryId)
                putString(ARG_NAME, categoryName)
            }
        }
    }
}
