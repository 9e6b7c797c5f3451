/*
 * Shows the question bank home screen: a toolbar whose title is the current subject, a row of
 * question-type tabs and an expandable list of chapters. The current subject is found at start
 * from saved preferences, from the user's subject on the server, or from a first-run category
 * chooser, and is saved again whenever it changes. Every path that settles on a subject ends in
 * getSubjectInfo, which rebuilds the tabs and the chapter sections from the server reply. Search
 * (request 1), category selection (request 2) and chapter exercises (request 3) are started for a
 * result, and onActivityResult sends each one to the matching reload. The field clickTab tells a
 * tab-triggered reload apart from a fresh subject load.
 */
package com.ixdalio.questionbank.fragment

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.activity.SearchActivity
import com.ixdalio.questionbank.activity.SubjectCategoryActivity
import com.ixdalio.questionbank.adapter.ExpandChapterSection
import com.ixdalio.questionbank.databinding.FragmentQuestionBankBinding
import com.ixdalio.questionbank.exercise.ChapterExerciseActivity
import com.ixdalio.questionbank.postSubject
import com.ixdalio.questionbank.showDataOrNot
import com.ixdalio.questionbank.userId
import com.ixdalio.questionbank.utils.BannerUtils
import com.ixdalio.questionbank.utils.BannerUtils.AdLocation
import com.ixdalio.questionbank.utils.PreferenceUtil
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.questionbank.ApiQuestionBank
import com.ixdalio.rx.network.questionbank.ApiSubjectCache
import com.ixdalio.rx.network.questionbank.QuestionType
import com.ixdalio.rx.network.questionbank.SectionModel
import com.ixdalio.rx.network.questionbank.SubjectListModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlin.math.abs

class QuestionBankFragment:Fragment(){
    private var hostView: View? = null
    /**
     * Shared buffer handed to every BannerUtils.getAdsData call for the QbHome location.
     */
    private val ads = ArrayList<AdModel>()

    /**
     * Category chooser shown in user_select_fl when no subject can be found; its callback loads
     * the subjects of the picked category.
     */
    private var firstIntoFragment: FirstIntoFragment? = null

    /**
     * Written only from the search and category results in onActivityResult.
     */
    private var categoryId = ""
    /**
     * Id of the subject on screen; blank means none is chosen. Each change is also written with
     * saveSubjectID, so onViewCreated can restore it on the next start.
     */
    private var hostSubjectId = ""
    /**
     * Sibling subjects passed to SubjectListFragment; it is refilled before each rebuild of that
     * fragment.
     */
    private val subjectList = ArrayList<SubjectListModel>()
    /**
     * Subject dropdown built lazily. It is set to null and rebuilt whenever subjectList is
     * replaced, so that newInstance receives the new list and hostSubjectId.
     */
    private var subjectListFragment: SubjectListFragment? = null
    var sectionAdapter: SectionedRecyclerViewAdapter? = null
    /**
     * Type filter now applied; set back to All when a subject loads without a tab tap.
     */
    var selectedQuestionType: QuestionType = QuestionType.All
    /**
     * True once a tab tap triggered the load, which makes getSubjectInfo keep the tab row instead
     * of hiding and recolouring it. It stays true until a subject switch clears it.
     */
    var clickTab = false
    private var mUserId = ""
    /**
     * Chapters from the last successful subject info load; each becomes one ExpandChapterSection.
     */
    val chapters = ArrayList<SectionModel>()
    private lateinit var binding: FragmentQuestionBankBinding

    private var preference: PreferenceUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)

        binding = FragmentQuestionBankBinding.inflate(inflater, container, false)
        // getRoot(): the binding also has a field named root (the view with id root).
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hostView = view
        preference = PreferenceUtil(view.context)
        mUserId = userId()

        // Whether a saved subject exists decides below whether content loads at once or the
        // subject must first be fetched or chosen.
        hostSubjectId = preference?.getSubjectId() ?: ""

        // When the app bar is fully collapsed (offset magnitude reaches totalScrollRange), a
        // state-list animator supplies elevation; while any part is expanded, elevation is set to
        // 0. For example, with a range of 200, an offset of -200 gets the animator and -150 stays
        // flat.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                appBarLayout.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context, R.animator.appbar_elevtion)
            } else {
                appBarLayout.elevation = 0F
            }
        }

        binding.toolbar.inflateMenu(R.menu.action_bar_menu)
        binding.toolbar.setNavigationIcon(R.drawable.question_bank_ic_more)
        // Opens category selection with request code 2; its result reloads the subject list of the
        // returned category.
        binding.toolbar.setNavigationOnClickListener {
            binding.subjectLl.visibility = View.GONE
            startActivityForResult(
                SubjectCategoryActivity.forIntent(context as AppCompatActivity, preference?.getCategoryId() ?: ""),2
            )
        }
        // Search opens with request code 1; its result carries the category, the subject id and
        // the subject name.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.search_bar -> {
                    binding.subjectLl.visibility = View.GONE
                    startActivityForResult(Intent(context, SearchActivity::class.java), 1)
                    true
                }
                else -> false
            }
        }

        // A title tap puts subjectListFragment into subject_ll and toggles the panel. It does
        // nothing while that fragment is null.
        binding.toolbarTitle.setOnClickListener {
            subjectListFragment?.let {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.subject_ll, subjectListFragment!!)
                    .commit()

                // The subject listener sets isExpand back to false when a subject is picked, so
                // the next title tap opens the panel again.
                isExpand = !isExpand
                if (isExpand) {
                    binding.subjectLl.visibility = View.VISIBLE
                } else {
                    binding.subjectLl.visibility = View.GONE
                }
            }
        }

        // Built before any subject may be known, so it can start with an empty list and a blank
        // id; later loads rebuild it.
        forSubjectListFragment()

        firstIntoFragment = FirstIntoFragment.newInstance()
        // Picking a category loads its subjects; fromChooser lets a network failure bring the
        // chooser back.
        firstIntoFragment?.setListener(object : FirstIntoFragment.OnFragmentInteractionListener {
            override fun onFragmentInteraction(categoryId: String) {
                getSubjectListData(categoryId, fromChooser = true)
                binding.userSelectFl.visibility = View.GONE
            }
        })

        sectionAdapter = SectionedRecyclerViewAdapter()

        with(binding.expandRecylerListView) {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionAdapter
            isNestedScrollingEnabled = false
        }
        // Pull-to-refresh reloads the current subject with the current tab. The banner is fetched
        // again only while it is GONE.
        binding.refreshLayout.setOnRefreshListener {
            getSubjectInfo(hostSubjectId, selectedQuestionType)
            binding.bannerView?.let {
                if (binding.bannerView.visibility == View.GONE) {
                    BannerUtils.getAdsData(
                        AdLocation.QbHome,
                        preference?.getCategoryId() ?: "",
                        hostSubjectId,
                        ads,
                        binding.bannerView
                    )
                }
            }
        }

        // Starting tab colours: the four type tabs black and All blue, matching
        // selectedQuestionType = All.
        listOf<TextView>(
            binding.textView1,
            binding.textView2,
            binding.textView3,
            binding.textView4
        ).forEach { textView ->
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.text_black
                )
            )
        }
        binding.textAll.setTextColor(
            ContextCompat.getColor(
                binding.textAll.context,
                R.color.blue_bg
            )
        )
        // Three start paths. With no saved subject and a logged-in user, the user's subject is
        // fetched. With no saved subject and no user, the category chooser is shown. With a saved
        // subject, the siblings come from ApiSubjectCache and the name from preferences.
        if (hostSubjectId.isBlank()) {
            if (!mUserId.isBlank()) {
                // Recording the user here lets onResume detect a later change of account.
                preference?.saveLastUser(mUserId)
                getUserSubject()
            } else {
                firstIntoFragment?.let {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.user_select_fl, it)
                        .commit()
                }
                binding.userSelectFl.visibility = View.VISIBLE
            }
        } else {
            subjectList.clear()
            // ApiSubjectCache is filled by getUserSubject.
            subjectList.addAll(ApiSubjectCache.subjectList())
            binding.toolbarTitle.text = preference?.getSubjectName()
            getSubjectInfo(hostSubjectId, selectedQuestionType)
        }
        // The banner loads with whatever category and subject are known now; getUserSubject and
        // getSubjectListData load it again once they settle on a subject.
        BannerUtils.getAdsData(
            AdLocation.QbHome,
            preference?.getCategoryId() ?: "",
            hostSubjectId,
            ads,
            binding.bannerView
        )
    }

    /**
     * Valid only after onCreateView, since binding is lateinit.
     */
    fun getFragmentToolbar(): View = binding.toolbar

    /**
     * Creates the dropdown only if it is absent, but registers the listener on every call. A pick
     * with an empty name or id only closes the panel. Otherwise the pick updates the title, saves
     * the subject, clears clickTab and loads that subject with the All filter.
     */
    private fun forSubjectListFragment() {
        if (subjectListFragment == null) {
            subjectListFragment = SubjectListFragment.newInstance(subjectList, hostSubjectId)
        }
        subjectListFragment?.setListener(object : SubjectListFragment.OnFragmentInteractionListener {
            override fun onFragmentInteraction(name: String, id: String) {
                if (name != "" && id != "") {
                    binding.toolbarTitle.text = name
                    hostSubjectId = id
                    preference?.saveSubjectName(name)
                    preference?.saveSubjectID(id)
                    clickTab = false
                    getSubjectInfo(id, QuestionType.All)
                }
                binding.subjectLl.visibility = View.GONE
                binding.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand,
                    0
                )
                isExpand = false
            }
        })
    }

    private var isExpand = false

    /**
     * The menu is cleared first so that repeated calls don't stack copies of action_bar_menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.action_bar_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Asks the server for the user's current subject. A non-blank id makes it the host subject,
     * saves its name and category, caches its sibling list in ApiSubjectCache and rebuilds the
     * dropdown. A blank id or an error shows the category chooser instead.
     */
    private fun getUserSubject() {
        ApiQuestionBank.userSubject({ model ->
            if (model.id.isNotBlank()) {
                hostSubjectId = model.id
                preference?.saveSubjectID(model.id)
                preference?.saveSubjectName(model.name)
                preference?.saveCategoryId(model.categoryId)
                binding.toolbarTitle.text = model.name
                subjectList.clear()
                subjectList.addAll(model.brotherList)
                ApiSubjectCache.subjectList(model.brotherList)
                // Uses selectedQuestionType, which is All unless a tab was chosen earlier.
                getSubjectInfo(model.id, selectedQuestionType)
                //reset
                subjectListFragment = null
                forSubjectListFragment()
                BannerUtils.getAdsData(
                    AdLocation.QbHome,
                    model.categoryId,
                    hostSubjectId,
                    ads,
                    binding.bannerView
                )
            } else {
                //gone subjectName view show categories
                firstIntoFragment?.let {
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.user_select_fl, firstIntoFragment!!)
                        .commit()
                }
                binding.userSelectFl.visibility = View.VISIBLE

            }
        }, onError@{ _, _ ->
            if (!isAdded) return@onError
            firstIntoFragment?.let {
                (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.user_select_fl, it)
                    .commit()
            }
            binding.userSelectFl.visibility = View.VISIBLE
        })
    }


    /**
     * Loads the subjects of a category and makes the first one current. For example, a list [A, B]
     * makes A the host subject, saves A and the category, rebuilds the dropdown, loads A with All
     * and posts A. An empty list saves blank subject values but keeps the category, hides the
     * title and shows the no-data tip. In both cases the banner reloads for that category.
     */
    private fun getSubjectListData(categoryId: String, fromChooser: Boolean = false) {
        ApiQuestionBank.subjectList(categoryId, { list ->
            if (list.isNotEmpty()) {
                hostSubjectId = list[0].id
                preference?.saveSubjectID(list[0].id)
                preference?.saveSubjectName(list[0].name)
                preference?.saveCategoryId(categoryId)
                binding.toolbarTitle.visibility = View.VISIBLE
                showDataOrNot(binding.expandRecylerListView, binding.noDataTips, true, "")

                binding.toolbarTitle.text = list[0].name
                subjectList.clear()
                subjectList.addAll(list)
                //reset
                subjectListFragment = null
                forSubjectListFragment()
                clickTab = false
                getSubjectInfo(list[0].id, QuestionType.All)
                postSubject(list[0].id)
            } else {
                hostSubjectId = ""
                preference?.saveSubjectID("")
                preference?.saveSubjectName("")
                preference?.saveCategoryId(categoryId)
                binding.toolbarTitle.visibility = View.GONE
                noSubjectInfo()
                val view: View = binding.expandRecylerListView
                val noDataTips = binding.noDataTips
                showDataOrNot(view, noDataTips, false, noDataTips.context.getString(R.string.no_data_tips))
            }
            BannerUtils.getAdsData(
                AdLocation.QbHome,
                categoryId,
                hostSubjectId,
                ads,
                binding.bannerView
            )
        }, onError@{ _, _ ->
            if (!isAdded) return@onError
            // On failure the network tip is shown. For a chooser call, the chooser is shown again
            // (its callback had hidden it) so the user can pick once more.
            showDataOrNot(binding.expandRecylerListView, binding.noDataTips, false, getString(R.string.network_tip))
            if (fromChooser) {
                binding.userSelectFl.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Used after a search, when the subject is already chosen. It fetches the category's subjects
     * only to refresh the dropdown, then loads the given subject rather than the first. An empty
     * list or a failure leaves the screen as it was.
     */
    private fun getSelectedSubjectListData(subjectId: String, categoryId: String) {
        ApiQuestionBank.subjectList(categoryId, { list ->
            if (list.isNotEmpty()) {
                subjectList.clear()
                subjectList.addAll(list)
                //reset
                subjectListFragment = null
                forSubjectListFragment()
                clickTab = false
                getSubjectInfo(subjectId, QuestionType.All)
            }
        }, { _, _ -> })
    }

    /**
     * Loads the chapters of a subject filtered by type, then rebuilds the tabs and the sections. A
     * non-tab load with All first hides every tab, resets the colours with All in blue and clears
     * the chapters, so the old subject's content is gone while the request runs. A tab tap skips
     * this reset, which keeps the tabs and its own highlight.
     */
    fun getSubjectInfo(subjectId: String, subjectType: QuestionType) {
        binding.refreshLayout.isRefreshing = true
        if (subjectType == QuestionType.All && !clickTab) {
            //reset tabName
            listOf(
                binding.textAll,
                binding.textView1,
                binding.textView2,
                binding.textView3,
                binding.textView4
            ).forEach {
                it.visibility = View.INVISIBLE
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.text_black
                    )
                )
            }
            selectedQuestionType = QuestionType.All
            binding.textAll.setTextColor(
                ContextCompat.getColor(
                    binding.textAll.context, R.color.blue_bg
                )
            )
            chapters.clear()
            sectionAdapter?.removeAllSections()
            sectionAdapter?.notifyDataSetChanged()
        }
        // subjectType.value is the filter sent with the request.
        ApiQuestionBank.getSubjectInfo(subjectId, subjectType.value, { infoModel ->
            binding.refreshLayout.isRefreshing = false
            if (infoModel.list.isNotEmpty()) {
                showDataOrNot(binding.expandRecylerListView, binding.noDataTips, true, "")
                // All is put in front of the server's types, and the entries map by index onto
                // textAll and textView1 to textView4. So at most four server types fit, and each
                // description needs at least two characters for subSequence(0, 2). For example,
                // types [X, Y] show All, X and Y; textView3 and textView4 are not touched.
                val typeList = infoModel.typeList.toMutableList()
                typeList.add(0, QuestionType.All)
                val textViewList =
                    arrayListOf(
                        binding.textAll,
                        binding.textView1,
                        binding.textView2,
                        binding.textView3,
                        binding.textView4
                    )
                typeList.forEachIndexed { index, type ->
                    val view = textViewList[index]
                    view.text = type.description.subSequence(0, 2)
                    view.tag = type
                    view.visibility = View.VISIBLE
                    // A tab tap sets clickTab so the reload keeps the tab row, colours only this
                    // tab blue and reloads the same subject with this tab's type.
                    view.setOnClickListener {
                        clickTab = true
                        textViewList.forEach {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    view.context,
                                    R.color.text_black
                                )
                            )
                        }
                        view.setTextColor(
                            ContextCompat.getColor(
                                view.context,
                                R.color.blue_bg
                            )
                        )

                        selectedQuestionType = type
                        getSubjectInfo(subjectId, selectedQuestionType)
                    }

                }



                // The sections are built again from scratch. Each chapter's listeners capture this
                // subjectId and subjectType, so an exercise opens with the filter that was active
                // when the list was built.
                chapters.clear()
                chapters.addAll(infoModel.list)
                sectionAdapter?.removeAllSections()
                chapters.forEach { model ->
                    sectionAdapter?.let {
                        val section = ExpandChapterSection(model, it)
                        section.groupListener = chapterGroupListener(this, subjectId, model, subjectType)
                        section.childListener = chapterChildListener(this,model,subjectId,subjectType)
                        sectionAdapter?.addSection(section)
                    }
                }
                sectionAdapter?.notifyDataSetChanged()

            } else {
                // An empty chapter list hides the tabs, clears the sections and then shows the
                // no-data tip.
                noSubjectInfo()
                val view: View = binding.expandRecylerListView
                val noDataTips = binding.noDataTips
                showDataOrNot(view, noDataTips, false, noDataTips.context.getString(R.string.no_data_tips))
            }
        }, onError@{ _, _ ->
            binding.refreshLayout.isRefreshing = false
            // The refresh indicator has already stopped; a detached fragment skips the rest, since
            // getString needs a context.
            if (!isAdded) return@onError
            noSubjectInfo()
            val view: View = binding.expandRecylerListView
            val noDataTips = binding.noDataTips
            showDataOrNot(view, noDataTips, false, getString(R.string.network_tip))
        })
    }

    /**
     * Hides the tab row and empties the chapters and sections. It changes neither the refresh
     * indicator nor the no-data tip; callers show the tip themselves.
     */
    fun noSubjectInfo() {
        listOf(
            binding.textAll,
            binding.textView1,
            binding.textView2,
            binding.textView3,
            binding.textView4
        ).forEach {
            it.visibility = View.INVISIBLE
        }
        chapters.clear()
        sectionAdapter?.removeAllSections()
        sectionAdapter?.notifyDataSetChanged()
    }

    /**
     * Only RESULT_OK results are handled. Code 1 (search) takes the category, subject id and name
     * from the extras, saves them, then reloads the siblings and the chosen subject. Code 2
     * (category) loads that category's subjects and picks the first. Code 3 (exercise) reloads the
     * current subject with the current tab.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    categoryId = data?.getStringExtra("categoryId") ?: ""
                    hostSubjectId = data?.getStringExtra("subjectId") ?: ""
                    val subjectName = data?.getStringExtra("subjectName") ?: ""
                    binding.toolbarTitle.text = subjectName
                    preference?.saveSubjectID(hostSubjectId)
                    preference?.saveSubjectName(subjectName)
                    preference?.saveCategoryId(categoryId)
                    getSelectedSubjectListData(hostSubjectId, categoryId)
                    // postSubject receives the new subject id here, just as getSubjectListData
                    // does when it changes the subject.
                    postSubject(hostSubjectId)
                    BannerUtils.getAdsData(
                        AdLocation.QbHome,
                        categoryId,
                        hostSubjectId,
                        ads,
                        binding.bannerView
                    )
                }
                2 -> {
                    categoryId = data?.getStringExtra("subjectId") ?: ""//暂借用subjectId来获取categoryId
                    getSubjectListData(categoryId)
                }
                3 -> {
                    getSubjectInfo(hostSubjectId, selectedQuestionType)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The banner is released in onDestroy through the binding of the last inflated view.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.bannerView.destory()
    }

    /**
     * Catches login changes made while the fragment was away. If no subject is set, no last user
     * is recorded and a user is now logged in, that user's subject is fetched and the chooser
     * hidden. If a user other than the recorded one is logged in, the current subject reloads, the
     * new user is saved and the subject posted. For example, last user U1 and now U2 leads to a
     * reload and U2 being saved.
     */
    override fun onResume() {
        super.onResume()
        val lastUser = preference?.getLastUser() ?: ""
        if (hostSubjectId.isBlank() && lastUser.isBlank() && !userId().isBlank()) {
            preference?.saveLastUser(userId())
            getUserSubject()
            binding.userSelectFl.visibility = View.GONE
        }
        if (!lastUser.isBlank() && lastUser != userId()) {
            getSubjectInfo(hostSubjectId, selectedQuestionType)
            preference?.saveLastUser(userId())
            postSubject(hostSubjectId)
        }
    }


    /**
     * Takes no arguments; the fragment reads its state from preferences and the server instead.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            QuestionBankFragment().apply {
            }
    }
}

/**
 * A tapped chapter without sections opens its chapter exercise (request 3 reloads the subject when
 * the exercise ends).
 */
private fun chapterGroupListener(fragment: Fragment, subjectId: String, chapter: SectionModel, type: QuestionType): () -> Unit = {
    fragment.startActivityForResult(ChapterExerciseActivity.getIntent(fragment.requireActivity(), subjectId, chapter.id, type), 3)
}

/**
 * A tapped section opens the chapter exercise of that section.
 */
private fun chapterChildListener(fragment: Fragment, chapter: SectionModel, subjectId: String, type: QuestionType): (Int) -> Unit = { position ->
    fragment.startActivityForResult(ChapterExerciseActivity.getIntent(fragment.requireActivity(), subjectId, chapter.list[position].id, type), 3)
}
