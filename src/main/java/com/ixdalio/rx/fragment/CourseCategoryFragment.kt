/*
 * Shows a two-level course category picker: main categories in a vertical list with dividers, and
 * the selected one's children in a two-column grid, with an ad banner that follows the main
 * choice. Categories are fetched when the list is empty; on load, each main category with no
 * children gets a single child copying itself, and the first one is selected. Both adapters hold
 * mainCategories and subCategories by reference, so the code clears or fills those lists and then
 * notifies. Picking a sub-category opens the course list for its id; a failed fetch shows a retry
 * tip or, with data already loaded, a snackbar.
 */
package com.ixdalio.rx.fragment

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.adsmodule.AdsUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FragmentCourseCategoryBinding
import com.ixdalio.rx.activity.CourseListActivity
import com.ixdalio.rx.activity.CourseSearchActivity
import com.ixdalio.rx.activity.WelcomeActivity
import com.ixdalio.rx.adapter.CourseCategoryAdapter
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseCategoryModel
import com.ixdalio.rx.utils.UserManager
import com.google.android.material.snackbar.Snackbar
import com.jallevo.app.rx.base.image.BaseImage

/**
 * 选课中心
 */
class CourseCategoryFragment : Fragment() {
    private lateinit var binding: FragmentCourseCategoryBinding
    /**
     * Set on each main-category tap, and to the first category after loading.
     */
    private var selectedMainCategory: CourseCategoryModel.ListModel? = null
    private var mainListAdapter: CourseCategoryAdapter? = null
    private var subListAdapter: CourseCategoryAdapter? = null
    private val mainCategories = ArrayList<CourseCategoryModel.ListModel>()
    private val subCategories = ArrayList<CourseCategoryModel.ListModel>()
    /**
     * Read from resources in onViewCreated before the grid decoration first uses it.
     */
    private var subListItemMargin = 0
    /**
     * The ad last shown by showAd, opened when the banner is tapped.
     */
    private var currentAd: AdModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search icon opens a separate search screen.
        binding.toolbarActionSearch.setOnClickListener {
            val intent = Intent(context,CourseSearchActivity::class.java)
            startActivity(intent)
        }
        subListItemMargin = resources.getDimensionPixelSize(R.dimen.course_list_category_item_margin)
        val manager = LinearLayoutManager(context)
        binding.courseCategoryList.layoutManager = manager
        val decoration =
            DividerItemDecoration(context, manager.orientation)
        val drawable: Drawable? = context?.let {
            ContextCompat.getDrawable(
                it, com.ixdalio.questionbank.R.drawable.base_standard_shape_item_divider
            )
        }
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        binding.courseCategoryList.addItemDecoration(decoration)
        // The callback receives the tapped position, which indexes mainCategories.
        mainListAdapter = CourseCategoryAdapter(1, mainCategories, {
            val mainCategory = mainCategories[it]
            selectedMainCategory = mainCategory
            // Choosing a main category swaps the grid's contents for its children rather than
            // appending them.
            if (!mainCategory.list.isNullOrEmpty()) {
                subCategories.clear()
                subCategories.addAll(mainCategory.list)
                subListAdapter?.notifyDataSetChanged()
                binding.courseCategorySubList.visibility = View.VISIBLE
            } else { //切换一级分类时，如果二级分类为空则跳转到列表页
                val intent = Intent(context,CourseListActivity::class.java)
                intent.putExtra("CategoryId",mainCategory.id)
                intent.putExtra("CategoryName",mainCategory.name)
                startActivity(intent)
                binding.courseCategorySubList.visibility = View.GONE
            }
            // Ads are matched to main categories by position: with three ads, position 5 hides the
            // banner.
            showAd(it)
        }).also {
            it.setCheckable(true)
        }
        binding.courseCategoryList.adapter = mainListAdapter
        binding.courseCategorySubList.layoutManager = GridLayoutManager(context, 2)
        subListAdapter =
            CourseCategoryAdapter(2, subCategories, {
                val subCategory = subCategories[it]
                if (subCategory.id != "6131"){ //分类6131不跳转
                    val intent = Intent(context,CourseListActivity::class.java)
                    intent.putExtra("CategoryId",subCategory.id)
                    intent.putExtra("CategoryName",subCategory.name)
                    startActivity(intent)
                }
            })
        binding.courseCategorySubList.adapter = subListAdapter
        binding.courseCategorySubList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every cell gets the same margin on all sides, so neighbouring cells sit twice
                // that apart: with 8 px, that is 16 px between cells and 8 px at the outer edges.
                outRect.set(subListItemMargin, subListItemMargin, subListItemMargin, subListItemMargin)
            }
        })
        //点击重试
        binding.noDataTips.setOnClickListener {
            getCourseCategory()
        }
        // Taps on the banner do nothing until showAd has picked an ad.
        binding.courseCategoryAd.setOnClickListener {
            currentAd?.let {ad->
                context?.let {
                    WelcomeActivity.adClick(ad, it)
                }
            }
        }
        // The lists are fields of the fragment, so a recreated view with data already loaded
        // reuses them instead of fetching again.
        if (mainCategories.isEmpty()) {
            getCourseCategory()
        }
    }
    /**
     * Valid only after onCreateView, since binding is assigned there.
     */
    fun getFragmentToolbar(): View {
        return binding.toolbar
    }


    /** 显示或隐藏课程，同时显示标题或消息提示。 */
    private fun showList(isShow: Boolean, tips: String = "") {
        binding.courseCategoryList.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.courseCategorySubList.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.courseCategoryListLabel.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.noDataTips.visibility = if (isShow) View.GONE else View.VISIBLE
        // The retry line is always appended, so an empty tips string still reads as a retry
        // prompt.
        val tipMsg = "$tips\n点击重试"
        binding.noDataTips.text = tipMsg
    }

    private fun showAd(position: Int) {
        // Out-of-range positions, including any position when no ads are loaded, hide the banner.
        if (position < 0 || position >= AdsUtil.courseCategoryAd.size) {
            binding.courseCategoryAd.visibility = View.GONE
        } else {
            currentAd = AdsUtil.courseCategoryAd[position]
            binding.courseCategoryAd.visibility = View.VISIBLE
            currentAd?.let {
                BaseImage.showRoundImage(it.imageUrl, binding.courseCategoryAd)
            }
        }
    }

    /** 请求分类 */
    private fun getCourseCategory() {
        // With no context the request is still sent, with an empty login name.
        val loginName = context?.let {
            UserManager.getLoginName(it)
        }?: ""
        ApiCourse.category(loginName,object : Network.OnResponseListListener<CourseCategoryModel.ListModel> {
            override fun onSuccess(list: List<CourseCategoryModel.ListModel>?) {
                if (!list.isNullOrEmpty()) {
                    mainCategories.clear()
                    list.forEach { category ->
                        if (category.list.isNullOrEmpty()) { // 一级分类没有子分类，将一级分类设置成二级分类。
                            category.list = ArrayList()
                            // The copy has the main category's id and name, so the grid shows one
                            // cell that opens that same category's course list.
                            category.list.add(CourseCategoryModel.ListModel(category.id, category.name))
                        }
                    }
                    mainCategories.addAll(list)
                    // The first category becomes the selection, and its children fill the grid
                    // only if its id is non-empty.
                    selectedMainCategory = mainCategories[0]
                    val category = selectedMainCategory
                    if (category != null) {
                        val categoryId = category.id
                        if (!TextUtils.isEmpty(categoryId)) {
                            mainListAdapter?.setSelectedId(categoryId)
                            subCategories.clear()
                            subCategories.addAll(category.list)
                            subListAdapter?.notifyDataSetChanged()
                            binding.courseCategorySubList.visibility = View.VISIBLE
                        }
                    }
                    mainListAdapter?.notifyDataSetChanged()
                    showList(true)
                    showAd(0)
                } else {
                    // Without a context, such as after detaching, an empty result is ignored.
                    val tip = context?.getString(com.ixdalio.questionbank.R.string.no_data_tips) ?: return
                    showList(false, tip)
                }
            }

            override fun onFailure(status: Int, message: String) {
                // With categories already shown, a failure leaves them in place and only reports
                // the status and message; otherwise the list gives way to a tappable retry tip.
                if (!mainCategories.isEmpty()) {
                    Snackbar.make(
                        binding.courseCategoryList,
                        "$status $message",
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    showList(false, message)
                }
            }

            override fun onError(message: String) {
                if (!mainCategories.isEmpty()) {
                    Snackbar.make(binding.courseCategoryList, message, Snackbar.LENGTH_SHORT)
                        .show()
                } else {
                    showList(false, message)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = CourseCategoryFragment()
    }
}
