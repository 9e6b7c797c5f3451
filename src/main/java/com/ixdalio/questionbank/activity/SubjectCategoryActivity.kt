/*
 * Shows a two-column grid of subject categories from the question bank API and lets the user pick
 * one, returning its id to the caller as the "subjectId" extra with RESULT_OK. init sets up the
 * grid and ad banner, then loads the categories with the refresh spinner on; a pull-to-refresh
 * loads them again. Both the span lookup and the click handler index into the shared subCategories
 * list, so that list is only replaced wholesale and followed by notifyDataSetChanged.
 */
package com.ixdalio.questionbank.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.adClick
import com.ixdalio.questionbank.adapter.SubjectCategoryAdapter
import com.ixdalio.questionbank.dealSubjectData
import com.ixdalio.questionbank.databinding.ActivitySubjectCategoryBinding
import com.ixdalio.questionbank.utils.BannerUtils.AdLocation
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.ad.ApiAd
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.CategoryListModel
import com.jallevo.app.rx.base.image.BaseImage

class SubjectCategoryActivity : BaseActivity() {
    private lateinit var binding: ActivitySubjectCategoryBinding
    private var subCategoryAdapter: SubjectCategoryAdapter? = null
    private val ads = ArrayList<AdModel>()
    private val subCategories = ArrayList<CategoryListModel>()
    private var categoryId = ""

    companion object {
        private const val CATEGORY_ID = "categoryId"
        /**
         * Builds the launch intent. initView reads the category id back and falls back to an empty
         * string when it is absent. The chosen subject only reaches a caller that started this
         * screen for a result.
         */
        fun forIntent(activity: Activity, categoryId: String): Intent {
            val intent = Intent(activity, SubjectCategoryActivity::class.java)
            intent.putExtra(CATEGORY_ID, categoryId)
            return intent
        }
    }

    override fun onCreateViewBinding() {
        binding = ActivitySubjectCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun init() {
        initView()

        // The spinner is switched on by hand because setting isRefreshing in code does not call
        // the refresh listener, so the first load is started explicitly on the next line.
        binding.categoryRefreshLayout.isRefreshing = true
        getSubjectCategory()

        binding.categoryRefreshLayout.setOnRefreshListener { getSubjectCategory() }
    }

    private fun initView() {
        categoryId = intent.getStringExtra(CATEGORY_ID) ?: ""

        val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // Middle-level subjects take a full row as section headers
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With spanCount 2, a middle-level entry returns 2 and fills the whole row. Every
                // other entry returns 1, so two of them sit side by side.
                return if (subCategories[position].isMiddleSub) gridLayoutManager.spanCount else 1
            }
        }
        binding.subjectCategoryList.layoutManager = gridLayoutManager
        subCategoryAdapter = SubjectCategoryAdapter(subCategories, categoryId) {
            // The launching intent is reused to carry the result, and it is the clicked position
            // in subCategories.
            setResult(Activity.RESULT_OK, intent.putExtra("subjectId", subCategories[it].id))
            finish()
        }
        binding.subjectCategoryList.adapter = subCategoryAdapter

        getAdData(AdLocation.Category, "", ads)
        // The banner is only visible after getAdData has filled ads, so a click opens the first
        // ad, whose image is the one shown.
        binding.subjectCategoryAd.setOnClickListener { adClick(ads[0], this) }

        binding.subjectCategoryList.isNestedScrollingEnabled = false
    }

    /**
     * When isShow is true, the list, divider and label are shown and the tips are hidden; false
     * does the reverse. The tips text picks the icon: the no-data string gets the empty icon, any
     * other non-empty text gets the network icon, and an empty string leaves the drawable as it
     * was.
     */
    private fun showList(isShow: Boolean, tips: String = "") {
        binding.run {
            subjectCategoryList.visibility = if (isShow) View.VISIBLE else View.GONE
            viewLine.visibility = if (isShow) View.VISIBLE else View.GONE
            textViewLabel.visibility = if (isShow) View.VISIBLE else View.GONE
            noDataTips.visibility = if (isShow) View.GONE else View.VISIBLE
            noDataTips.text = tips
            when (tips) {
                getString(R.string.no_data_tips)-> noDataTips.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_data, 0, 0)
                "" -> {}
                else -> noDataTips.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_network_wrong, 0, 0)
            }
        }
    }

    private fun getSubjectCategory() {
        ApiQuestionBank.subjectCategories({
            // Stops the spinner whether this load came from init or from a pull.
            if (binding.categoryRefreshLayout.isRefreshing) binding.categoryRefreshLayout.isRefreshing = false
            // On an empty response the previous entries stay in subCategories, but the list is
            // hidden.
            if (it.isEmpty()) {
                showList(false, getString(R.string.no_data_tips))
            } else {
                showList(true)
                subCategories.clear()
                subCategories.addAll(dealSubjectData(it))
                subCategoryAdapter?.notifyDataSetChanged()
            }
        }, { _, _ ->
            if (binding.categoryRefreshLayout.isRefreshing) binding.categoryRefreshLayout.isRefreshing = false
            // On failure the list is hidden behind the network tip, and earlier data is kept.
            showList(false, getString(R.string.network_tip))
        })
    }

    /**
     * Fills the given list in place. On an empty or failed response the banner is hidden and the
     * existing ads are left unchanged.
     */
    private fun getAdData(location: AdLocation, subjectId: String, ads: ArrayList<AdModel>) {
        ApiAd.getAds(location.value, subjectId, {
            if (it.isNotEmpty()) {
                ads.clear()
                ads.addAll(it)
                BaseImage.showImage(ads[0].imageUrl, binding.subjectCategoryAd)
                binding.subjectCategoryAd.visibility = View.VISIBLE
            } else {
                binding.subjectCategoryAd.visibility = View.GONE
            }
        }, { _, _ -> binding.subjectCategoryAd.visibility = View.GONE })
    }
}
