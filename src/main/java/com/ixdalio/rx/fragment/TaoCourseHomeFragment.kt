/*
 * Builds a home list from three placeholder rows, the cards in a cached JSON string and a
 * course-category row filled by a second request. Each load, on first view creation or on
 * pull-to-refresh, resets homeDataList to placeholder rows with view types 0, 1 and 2. It then
 * requests the page data and stores the response in preferences when the stored copy is old or
 * empty. After that it renders whatever the preferences cache holds and asks for course
 * categories. Because rendering reads the cache and not the response, a failed request still shows
 * the last stored cards.
 */
package com.ixdalio.rx.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdalio.qx.databinding.TaoCourseHomeFragmentBinding
import com.ixdalio.rx.activity.CourseCategoryActivity
import com.ixdalio.rx.activity.GlobalSearchActivity
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.adapter.HomeAdapter
import com.ixdalio.rx.base.BaseFragment
import com.ixdalio.rx.base.R
import com.ixdalio.rx.entity.HomeData
import com.ixdalio.rx.extensions.trimJsonString
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseCategoryModel
import com.ixdalio.rx.network.tangram.TangramApi
import com.ixdalio.rx.scan.ScanManager
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.util.Calendar

class TaoCourseHomeFragment: BaseFragment() {

    private lateinit var binding: TaoCourseHomeFragmentBinding
    var homeAdapter: HomeAdapter? = null
    private var preferenceUtil: PreferenceUtils? = null
    /**
     * Shared with the adapter by reference and changed in place, so every change here must be
     * followed by a matching notify call; index 1 is the course-category row.
     */
    private val homeDataList = mutableListOf<HomeData>()

    companion object {
        @JvmStatic
        var cacheFileName: String = "tangram"

        @JvmStatic
        fun newInstance() = TaoCourseHomeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaoCourseHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * When context is null, preferenceUtil stays null, and the cache reads and writes that follow
     * are all skipped.
     */
    private fun initHomePageData() {
        binding.homeSwipeRefreshLayout.isRefreshing = true
        context?.let { preferenceUtil = PreferenceUtils(it) }

        loadHomePageData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val linearLayoutManager = LinearLayoutManager(it)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.homeRecyclerView.layoutManager = linearLayoutManager
            homeAdapter =
                HomeAdapter(homeDataList)
            binding.homeRecyclerView.adapter = homeAdapter

            // View type 1 opens the category screen; view type 3 opens course info using fields
            // read from the clicked card's JSON object, and other types do nothing.
            homeAdapter?.onItemClickListener = object : HomeAdapter.OnItemClickListener {
                override fun <T> onItemClick(
                    viewHolder: RecyclerView.ViewHolder,
                    v: View?,
                    viewType: Int,
                    data: T
                ) {
                    if (viewType == 1) {
                        val intent = Intent(it, CourseCategoryActivity::class.java)
                        startActivity(intent)
                    } else if (viewType == 3) {
                        // Assumes rows of type 3 hand over a JSON object.
                        val jsonObject = (data as JsonElement).asJsonObject
                        context?.let { itContext ->
                            val intent = Intent(itContext, TaoCourseInfoActivity::class.java)
                            val business = jsonObject.get("business")
                            business.let { businessJson ->
                                val dataJson = businessJson.asJsonObject.get("data")
                                // toString on a JSON string value keeps its quotes, so a data
                                // value of "42" becomes 42 once the quote characters are removed;
                                // the title below is cleaned the same way.
                                val courseId = dataJson.toString().replace("\"", "")
                                intent.putExtra("course_id", courseId)
                            }
                            val title = jsonObject.get("title").toString()
                            intent.putExtra("title", title.replace("\"", ""))
                            // Passes this fragment's simple class name as the source screen.
                            intent.putExtra("from", this@TaoCourseHomeFragment::class.simpleName)
                            startActivity(intent)
                        }
                    }
                }
            }
        }


        initHomePageData()

        binding.homeSearchButton.setOnClickListener {
            val intent = Intent(context, GlobalSearchActivity::class.java)
            startActivity(intent)
        }

        binding.homeScanButton.setOnClickListener { button ->
            val context = button.context

            // When the user is not logged in, the tap does nothing.
            if (UserManager.isLogin(context)) {
                activity?.let { ScanManager.openScan(it) }
            }
        }

        binding.homeSwipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_DC0000
            )
        )
        // Refreshing reloads through loadHomePageData, which clears the list and rebuilds it from
        // the placeholders.
        binding.homeSwipeRefreshLayout.setOnRefreshListener {
            binding.homeSwipeRefreshLayout.isRefreshing = true
            loadHomePageData()
        }

    }

    /**
     * Writes into index 1, the category placeholder added by loadHomePageData; it is called after
     * showHomePageContent has appended its cards at the end, so index 1 is still that row.
     */
    private fun getCourseCategory() {
        val courseCategoryCallback =
            object : Network.OnResponseListListener<CourseCategoryModel.ListModel> {
                override fun onSuccess(list: List<CourseCategoryModel.ListModel>?) {
                    // Only a non-null empty list removes the row; a null list takes the else
                    // branch and stores null as the row data.
                    if (list != null && list.isEmpty()) {
                        homeDataList.removeAt(1)
                        homeAdapter?.notifyItemRemoved(1)
                    } else {
                        homeDataList[1].data = list
                        homeAdapter?.notifyItemChanged(1)
                    }
                }

                override fun onFailure(status: Int, message: String) {
                    // The elvis return skips the toast when the fragment has no context.
                    Toast.makeText(context ?: return, "$status $message", Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
                }
            }

        val loginName = UserManager.getLoginName(context ?: return)
        ApiCourse.category(loginName, courseCategoryCallback)
    }

    /**
     * Accepts either an object with a "cards" array or a bare array at the top level. For each
     * card whose header type is CardHeaderView, it appends a title row (type 2) and an items row
     * (type 3). Example: starting from the 3 placeholders, the first matching card makes the size
     * 5 and notifies an insertion of 2 rows at position 3.
     */
    private fun showHomePageContent() {
        val cachedDataJsonString = preferenceUtil?.homeData
        if (cachedDataJsonString != null) {
            if (cachedDataJsonString.isNotEmpty()) {
                val jsonObject = JsonParser.parseString(cachedDataJsonString)

                var cardsJsonArray: JsonArray? = null

                if (jsonObject.isJsonObject) {
                    cardsJsonArray = jsonObject.asJsonObject.getAsJsonArray("cards")
                } else if (jsonObject.isJsonArray) {
                    cardsJsonArray = jsonObject.asJsonArray
                }

                cardsJsonArray?.let {
                    for (cardsItem in it) {
                        // Each element of the cards array must be a JSON object.
                        val cardsItemJsonObject = cardsItem as JsonObject

                        val cardsItemHeader = cardsItemJsonObject.getAsJsonObject("header")
                        val cardItemItems = cardsItemJsonObject.getAsJsonArray("items")

                        cardsItemHeader?.let { cardsHeader ->
                            val type = cardsHeader.get("type").toString()
                            if (type.trimJsonString() == "CardHeaderView") {
                                val title = cardsHeader.get("title").toString()
                                homeDataList.add(HomeData(title.trimJsonString().trim(), 2))
                                homeDataList.add(HomeData(cardItemItems, 3))

                                homeAdapter?.notifyItemRangeInserted(homeDataList.size - 2, 2)
                            }
                        }


                    }
                }
            }
        }
    }

    /**
     * The cache age is the current time minus the stored timestamp, in milliseconds. Example: data
     * stored at 10:00 and a response at 10:30 gives an age of 1,800,000, so nothing is written
     * unless the stored data is empty, and the page then shows the older cached copy. An age of 0,
     * which also covers a missing timestamp, forces a write.
     */
    private fun cacheHomePageData(dataJsonString: String) {
        if (context == null) return
        val cachedDataJsonString = preferenceUtil?.homeData

        val itemCache = preferenceUtil?.homeDataTime

        var viewCacheTimeInMillis: Long = 0L
        if (itemCache != null) {
            val currentTimeMillis = Calendar.getInstance().time.time
            viewCacheTimeInMillis = currentTimeMillis - itemCache
        }

        // Refresh the cache when it is older than an hour or the stored data is empty
        if (dataJsonString.isNotEmpty() && (viewCacheTimeInMillis == 0L || viewCacheTimeInMillis > 3600000 || cachedDataJsonString?.isEmpty() == true)) {
            val homeDataTime = Calendar.getInstance().time.time
            // The timestamp and the data are written together, so the age measured next time
            // belongs to the data that was stored.
            preferenceUtil?.cacheHomePageDataTime(homeDataTime)
            preferenceUtil?.cacheHomePageData(dataJsonString)
        }
    }

    /**
     * Must run after the adapter and preferenceUtil are set, which initHomePageData ensures by
     * being called after the adapter is built.
     */
    private fun loadHomePageData() {
        if (homeDataList.isNotEmpty()) {
            homeDataList.clear()
        }
        homeDataList.add(HomeData("", 0))
        //课程
        homeDataList.add(HomeData("", 1))
        homeDataList.add(HomeData("", 2))
        homeAdapter?.notifyDataSetChanged()
        // Every outcome stops the spinner, renders from the cache and then requests categories, so
        // the category row is filled whether or not the page request succeeded.
        TangramApi.tangramData(context, object : Network.OnResponseStringListener {
            override fun onSuccess(dataJsonString: String) {
                binding.homeSwipeRefreshLayout.isRefreshing = false

                cacheHomePageData(dataJsonString)
                showHomePageContent()
                getCourseCategory()
            }

            override fun onFailure(status: Int, message: String) {
                binding.homeSwipeRefreshLayout.isRefreshing = false

                showHomePageContent()

                if (status != -2) {
                    // When the context is null, this return exits onFailure, so getCourseCategory
                    // is not called; a status of -2 skips only the toast.
                    Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
                }
                getCourseCategory()
            }

            override fun onError(message: String) {
                binding.homeSwipeRefreshLayout.isRefreshing = false

                showHomePageContent()

                // As in onFailure, a null context returns before the category request.
                Toast.makeText(context ?: return, message, Toast.LENGTH_SHORT).show()
                getCourseCategory()
            }
        })
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
    }
}
