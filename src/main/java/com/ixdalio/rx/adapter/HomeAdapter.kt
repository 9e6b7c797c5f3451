/*
 * Builds a sectioned home screen in a RecyclerView from HomeData entries, each carrying a type and
 * an untyped data payload. getItemViewType passes the type straight through, and
 * onCreateViewHolder inflates one layout per known type. onBindViewHolder casts the payload by the
 * same type: a label's text, a category list paged three at a time in a banner, or a JSON array of
 * courses shown in a GridView. Clicks from category pages, the all-categories icon and course
 * cards all go to the one onItemClickListener, with an integer tag telling the receiver how to
 * treat the entity.
 */
package com.ixdalio.rx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.qx.R
import com.ixdalio.rx.entity.HomeData
import com.ixdalio.rx.extensions.trimJsonString
import com.ixdalio.rx.network.course.CourseCategoryModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.jallevo.app.rx.base.image.BaseImage
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.indicator.IndicatorView

class HomeAdapter(
    private val homeDataList: List<HomeData>
) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {

    /**
     * Replaced with a new TabAdapter each time a tab row is bound, so it holds the adapter of the
     * most recently bound banner.
     */
    var tabAdapter: TabAdapter? = null

    /**
     * When null, every click is ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Used by HomeCourseGridAdapter for each grid cell; the holder binds the course in its own
     * init, so the returned view is ready to show.
     */
    fun createGridViewHolder(context: Context, parent: ViewGroup?, course: JsonElement): HomeCourseGridViewHolder? {
        val inflatedItemView = LayoutInflater.from(context)?.inflate(R.layout.home_course_item, parent, false)
        return if (inflatedItemView != null) HomeCourseGridViewHolder(inflatedItemView, course) else null
    }

    override fun getItemCount(): Int {
        return homeDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The HomeData type constant doubles as the RecyclerView view type, so onCreateViewHolder
        // and onBindViewHolder branch on the same values.
        return homeDataList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeAdapter.HomeViewHolder {
        return when (viewType) {
            HomeData.banner -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.home_course_item_banner, parent, false)
                HomeViewHolder(itemView)
            }
            HomeData.tab -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.home_course_item_header, parent, false)
                HomeViewHolder(itemView)
            }
            HomeData.label -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.home_course_item_label, parent, false)
                HomeViewHolder(itemView)
            }
            HomeData.courses -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.home_course_grid, parent, false)
                HomeViewHolder(itemView)
            }
            else -> {
                // Unknown types get a bare text view so the list still has a holder to show.
                val textView = AppCompatTextView(parent.context)
                HomeViewHolder(textView)
                HomeViewHolder(AppCompatTextView(parent.context))
            }
        }
    }

    /**
     * Splits the categories into banner pages of at most three. Every third item closes a group,
     * and the last item closes whatever group is open. For 7 items, indices 2 and 5 close [0,1,2]
     * and [3,4,5], and index 6 closes [6], giving sizes 3, 3, 1. An empty input gives an empty
     * list.
     */
    private fun restructureTabListData(originListData: List<CourseCategoryModel.ListModel>): List<List<CourseCategoryModel.ListModel>> {
        val dataList = mutableListOf<List<CourseCategoryModel.ListModel>>()
        var groupItemList = mutableListOf<CourseCategoryModel.ListModel>()
        originListData.forEachIndexed { index, v ->
            groupItemList.add(v)
            // At the last index the left-hand test is 0 <= 3, so this branch runs for the final
            // item and keeps a partly filled group from being dropped.
            if ((originListData.size - index - 1) <= 3 && (index + 1) == originListData.size) {
                dataList.add(groupItemList)
            } else if ((index + 1) % 3 == 0) {
                // 新建分组列表而不是 clear()，否则已加入 dataList 的分组会被清空
                dataList.add(groupItemList)
                // A fresh list is needed because the group just added to dataList is still
                // referenced there.
                groupItemList = mutableListOf()
            }
        }
        return dataList
    }

    override fun onBindViewHolder(holder: HomeAdapter.HomeViewHolder, position: Int) {
        val homeData = homeDataList[position]

        // Banner rows and unknown types have no branch and are left unbound.
        when(homeData.type) {
            HomeData.label -> {
                holder.itemView.findViewById<AppCompatTextView>(R.id.homeCourseHeaderItemLabel).text = homeData.data.toString()
            }

            HomeData.tab -> {
                // Only a List payload builds the banner, and its elements are taken to be
                // ListModel entries.
                if (homeData.data is List<*>) {
                    val tabListData = restructureTabListData(homeData.data as List<CourseCategoryModel.ListModel>)
                    tabAdapter = TabAdapter()
                    val bannerViewPager = holder.itemView.findViewById<BannerViewPager<List<CourseCategoryModel.ListModel>>>(R.id.homeCourseHeaderBannerViewPager)
                    val indicatorView = holder.itemView.findViewById<IndicatorView>(R.id.homeCourseHeaderIndicatorView)
                    bannerViewPager.setAdapter(tabAdapter)
                    bannerViewPager.setAutoPlay(false).setCanLoop(true)
                        .setInterval(3000).setScrollDuration(1000)
                        .setIndicatorVisibility(View.GONE).setIndicatorView(indicatorView)
                        .create(tabListData)
                    // A page click sends the whole group shown on that page, not a single
                    // category, with tag 1.
                    bannerViewPager.setIndicatorSlideMode(3).setIndicatorSliderColor(
                        ContextCompat.getColor(holder.itemView.context, com.ixdalio.rx.base.R.color.color_555555),
                        ContextCompat.getColor(holder.itemView.context, com.ixdalio.rx.base.R.color.color_DC0000)
                    ).setOnPageClickListener { clickedView, position ->
                        onItemClickListener?.onItemClick(holder, clickedView, 1, tabListData[position])
                    }
                }
                // The icon is wired even when the payload is not a List, and it sends the raw
                // payload with the same tag 1.
                holder.itemView.findViewById<AppCompatImageView>(R.id.homeCourseHeaderAllLogo).setOnClickListener {
                    onItemClickListener?.onItemClick(holder, it, 1, homeData.data)
                }
            }

            HomeData.courses -> {
                val gridView = holder.itemView.findViewById<GridView>(R.id.homeCourseGrid)
                // A courses row must carry a JsonArray; a new grid adapter is built on every bind.
                val gridData = homeData.data as JsonArray
                val gridAdapter = HomeCourseGridAdapter(gridData, holder.itemView.context)
                gridView.adapter = gridAdapter
            }

        }
    }

    inner class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TabAdapter : BaseBannerAdapter<List<CourseCategoryModel.ListModel>>() {
        /**
         * Each page holds one to three categories from restructureTabListData, so size % 3 picks
         * how many slots show: 1 shows the first, 2 the first two, 0 all three. Unused slots are
         * INVISIBLE rather than GONE, so they keep their space. With a null or empty page the
         * views are left as they were.
         */
        override fun bindData(holder: BaseViewHolder<List<CourseCategoryModel.ListModel>>?,
                              data: List<CourseCategoryModel.ListModel>?, position: Int, pageSize: Int) {
            val cslItemOne = holder?.itemView?.findViewById<ConstraintLayout>(R.id.homeCourseHeaderItemOneLayout)
            val imgItemOne = holder?.itemView?.findViewById<AppCompatImageView>(R.id.homeCourseHeaderItemOneLogo)
            val tvItemOne = holder?.itemView?.findViewById<AppCompatTextView>(R.id.homeCourseHeaderItemOneTitle)
            val cslItemTwo = holder?.itemView?.findViewById<ConstraintLayout>(R.id.homeCourseHeaderItemTwoLayout)
            val imgItemTwo = holder?.itemView?.findViewById<AppCompatImageView>(R.id.homeCourseHeaderItemTwoLogo)
            val tvItemTwo = holder?.itemView?.findViewById<AppCompatTextView>(R.id.homeCourseHeaderItemTwoTitle)
            val cslItemThree = holder?.itemView?.findViewById<ConstraintLayout>(R.id.homeCourseHeaderItemThreeLayout)
            val imgItemThree = holder?.itemView?.findViewById<AppCompatImageView>(R.id.homeCourseHeaderItemThreeLogo)
            val tvItemThree = holder?.itemView?.findViewById<AppCompatTextView>(R.id.homeCourseHeaderItemThreeTitle)

            val dataSize = data?.size
            val rs = dataSize?.rem(3)
            if (data != null && data.isNotEmpty()) {
                if (rs != 0) {
                    if (rs == 1) {
                        cslItemOne?.visibility = View.VISIBLE
                        cslItemTwo?.visibility = View.INVISIBLE
                        cslItemThree?.visibility = View.INVISIBLE
                        val itemOneModel = data[0]
                        BaseImage.showImage(itemOneModel.imageUrl, imgItemOne)
                        tvItemOne?.text = itemOneModel.name
                    } else if (rs == 2) {
                        cslItemOne?.visibility = View.VISIBLE
                        cslItemTwo?.visibility = View.VISIBLE
                        cslItemThree?.visibility = View.INVISIBLE
                        val itemOneModel = data[0]
                        val itemTwoModel = data[1]
                        BaseImage.showImage(itemOneModel.imageUrl, imgItemOne)
                        tvItemOne?.text = itemOneModel.name
                        BaseImage.showImage(itemTwoModel.imageUrl, imgItemTwo)
                        tvItemTwo?.text = itemTwoModel.name
                    }
                } else {
                    cslItemOne?.visibility = View.VISIBLE
                    cslItemTwo?.visibility = View.VISIBLE
                    cslItemThree?.visibility = View.VISIBLE
                    val itemOneModel = data[0]
                    val itemTwoModel = data[1]
                    val itemThreeModel = data[2]
                    BaseImage.showImage(itemOneModel.imageUrl, imgItemOne)
                    tvItemOne?.text = itemOneModel.name
                    BaseImage.showImage(itemTwoModel.imageUrl, imgItemTwo)
                    tvItemTwo?.text = itemTwoModel.name
                    BaseImage.showImage(itemThreeModel.imageUrl, imgItemThree)
                    tvItemThree?.text = itemThreeModel.name
                }
            }
        }

        /**
         * Every page uses the same layout with three fixed slots.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.home_course_item_header_item
        }
    }

    /**
     * Binds the course once in init from its JSON fields; price and testHours fall back to "0.00"
     * when absent, while imgUrl and title are read without a check.
     */
    inner class HomeCourseGridViewHolder(itemView: View, val course: JsonElement) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            // logo
            val homeCourseImage = itemView.findViewById<AppCompatImageView>(R.id.homeCourseImage)
            val imgUrl = course.asJsonObject["imgUrl"].asString.trimJsonString()
            BaseImage.showImage(imgUrl, homeCourseImage)
            // title
            val homeCourseTitle = itemView.findViewById<AppCompatTextView>(R.id.homeCourseTitle)
            homeCourseTitle.text = course.asJsonObject["title"].asString
            // price
            val priceRef = if (course.asJsonObject["price"] == null) "0.00" else course.asJsonObject["price"].asString
            val homeCoursePrice = itemView.findViewById<AppCompatTextView>(R.id.homeCoursePrice)
            // Any occurrence of the R.string.rmb text is removed, leaving the bare amount for the
            // layout.
            homeCoursePrice.text = priceRef.replace(itemView.context.getString(R.string.rmb), "")
            // study hours
            val hoursRef = if (course.asJsonObject["testHours"] == null) "0.00" else course.asJsonObject["testHours"].asString
            val homeCourseLearnHours = itemView.findViewById<AppCompatTextView>(R.id.homeCourseLearnHours)
            // hoursRef must parse as a number, since the format resource receives a Double.
            homeCourseLearnHours.text = String.format(itemView.context.getString(com.ixdalio.rx.base.R.string.study_hours_without_space_format), hoursRef.toDouble())
            // click card
            val homeCourseCard = itemView.findViewById<CardView>(R.id.homeCourseCard)
            homeCourseCard.setOnClickListener(this)
        }

        /**
         * Reports the card click with tag 3 and the raw course JsonElement, passing this holder as
         * the view holder.
         */
        override fun onClick(view: View?) {
            this.let {
                onItemClickListener?.onItemClick(it, view, 3, course)
            }
        }
    }

    /**
     * Feeds one course row's JsonArray to a GridView; getItem returns the raw element and every
     * item id is 0.
     */
    inner class HomeCourseGridAdapter(private val courseArray: JsonArray, val context: Context) : BaseAdapter() {

        override fun getItem(position: Int): Any {
            return courseArray[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return courseArray.size()
        }

        /**
         * Each call inflates and binds a new cell through createGridViewHolder; convertView is not
         * reused. If inflation yields null, an empty TextView is returned.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val course = createGridViewHolder(context, parent, courseArray[position])
            return course?.itemView ?: TextView(parent?.context)
        }
    }

    interface OnItemClickListener {

        /**
         * itemEntityType tells the receiver how to cast itemEntity: 1 for tab rows (one page's
         * group or the whole category payload), 3 for a course JsonElement.
         */
        fun <T> onItemClick(viewHolder: RecyclerView.ViewHolder, view: View?, itemEntityType: Int, itemEntity: T)
    }
}
