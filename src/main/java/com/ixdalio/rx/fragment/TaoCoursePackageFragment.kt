/*
 * Shows the courses of one package as a vertical list. onCreate reads the package model and
 * package id from the arguments. It builds a flat list with a count row followed by the child
 * courses and hands that list to the inner adapter. onViewCreated attaches the adapter to the
 * RecyclerView, which relies on onCreate having already run. Tapping a course row opens the course
 * detail screen, passing the course id, the course name and the package id.
 */
package com.ixdalio.rx.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FragmentTaoCourseCatalogBinding
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.network.course.CourseInfoModel.CourseModel
import com.jallevo.app.rx.base.image.BaseImage

class TaoCoursePackageFragment: KBaseFragment() {

    /**
     * Mixed list: an Int count at index 0, then CourseModel entries. It stays empty when the
     * package has no courses, so no count row appears either.
     */
    private val values: MutableList<Any> = ArrayList()
    private lateinit var binding: FragmentTaoCourseCatalogBinding
    private lateinit var adapter: Adapter
    private lateinit var course: CourseModel
    private lateinit var packageId: String

    companion object {
        @JvmStatic
        fun newInstance(course: CourseModel, package_id: String) =
            TaoCoursePackageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PARAM_COURSE", course)
                    putString("package_id", package_id)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws when the arguments carry no course, so the fragment depends on being
            // built through newInstance.
            val course = it.getParcelable<CourseModel>("PARAM_COURSE")!!
            this.course = course
            if (course.courses != null) {
                if (course.courses.isNotEmpty()) {
                    // Header row holds the course count, followed by the courses themselves
                    values.add(course.courses.size)
                    values.addAll(course.courses)
                }
            }
            // A missing id becomes an empty string, which is still forwarded to the detail screen
            // on click.
            packageId = it.getString("package_id") ?: ""
        }
        // The adapter keeps a reference to the same list that was filled above.
        adapter = Adapter(values)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentTaoCourseCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = adapter
    }


    inner class Adapter(var values: List<Any>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * Layout resource ids double as view type ids, so onCreateViewHolder can inflate viewType
         * directly.
         */
        private val VIEW_TYPE_HEADER: Int = R.layout.single_text_view_layout
        private val VIEW_TYPE_ITEM: Int = R.layout.course_package_item

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = values.size

        override fun onBindViewHolder(
            holder: ViewHolder, position: Int
        ) {
            val itemView = holder.itemView
            // Any entry that is not a CourseModel is treated as the count row; only index 0 holds
            // one.
            if (values[position] is CourseModel) {
                val item = values[position] as CourseModel
                itemView.findViewById<TextView>(R.id.title).text = item.name
                BaseImage.showImage(item.imageUrl, itemView.findViewById(R.id.cover))
                itemView.findViewById<TextView>(R.id.price).text = "¥" + item.currentPrice
                itemView.findViewById<TextView>(R.id.plays).text = "${item.plays}次学习"
                // The check reads the package's purchase flag, not the row's. For example, a
                // progressPercent of 0.456 displays as 45% because toInt truncates.
                if (course.isBuy) {
                    itemView.findViewById<TextView>(R.id.progress).text =
                        "学习进度:${(item.progressPercent * 100).toInt()}%"
                }
                itemView.setOnClickListener {
                    val intent = Intent(it.context, TaoCourseInfoActivity::class.java)
                    intent.putExtra("course_id", item.id)
                    intent.putExtra("title", item.name)
                    intent.putExtra("package_id", packageId)
                    startActivity(intent)
                }
            } else {
                // For example, a count of 3 shows 共3门课程.
                itemView.findViewById<TextView>(R.id.tv).text =
                    "共${values[position]}门课程"
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The same type check as in onBindViewHolder, so each row's layout matches the views
            // that binding looks up.
            return if (values[position] is CourseModel) {
                VIEW_TYPE_ITEM
            } else {
                VIEW_TYPE_HEADER
            }
        }
    }

    /**
     * A bare holder, because onBindViewHolder looks up the row's views with findViewById on every
     * bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
