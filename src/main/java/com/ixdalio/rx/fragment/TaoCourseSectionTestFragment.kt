/*
 * Lists a course's section tests and opens the chosen test as a web page in WebActivity. onCreate
 * reads the ids that newInstance put in the arguments, and onViewCreated and onResume then fetch
 * the tests through ApiCourse.sectionTest and bind them to a new Adapter. The section video list,
 * set by newInstance or pushed through onSectionVideosStatusChangeListener, decides which tests
 * get allowTest. Clicking an unlocked test that still has attempts either opens WebActivity
 * directly or first runs FaceKit verification. The verification result arrives in
 * onActivityResult, which uses the section saved in selectedSectionId and selectedSectionName.
 */
package com.ixdalio.rx.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.FragmentTaoCourseSectionTestBinding
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.activity.TaoCourseInfoActivity
import com.ixdalio.rx.activity.WebActivity
import com.ixdalio.rx.face.FaceKit
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.course.ApiCourse
import com.ixdalio.rx.network.course.CourseSectionTestSModel
import com.ixdalio.rx.utils.UserManager

/**
 * Argument bundle keys, written by newInstance and read back in onCreate.
 */
const val courseIdKey = "courseIdKey"
const val packageIdKey = "packageIdKey"
const val resourceIdKey = "resourceIdKey"
const val studyIdKey = "studyIdKey"

class TaoCourseSectionTestFragment : Fragment() {

    private var courseId: String? = ""
    private var packageId: String? = ""
    private var resourceId: String? = ""
    private var studyId: String? = ""

    /**
     * Comes from newInstance or the listener, and is kept so each reload can reapply the unlocks
     * to the freshly fetched tests.
     */
    private var sectionVideos = mutableListOf<TaoCourseInfoActivity.Video>()
    private lateinit var binding: FragmentTaoCourseSectionTestBinding

    /**
     * Set on click before face verification so that onActivityResult knows which section to open
     * once verification returns.
     */
    private var selectedSectionId = ""
    private var selectedSectionName = ""

    /**
     * Passed to FaceKit as the request code and matched in onActivityResult; no other request code
     * is handled there.
     */
    private val faceVerifyRequestCode = 4000
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            faceVerifyRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The context is checked because the fragment may no longer be attached
                        // when the result arrives.
                        context?.let {
                            goToSectionTest(it, selectedSectionId, selectedSectionName)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        Toast.makeText(requireActivity(), R.string.cancel_face_verify, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Builds a hash route for the web test with path segments user id, optional packageId,
     * resourceId, courseId, sectionId, encoded name and platform id. For example, with packageId
     * "p1" and section name "Unit 1", the segments after the user id are
     * p1/resourceId/courseId/sectionId/Unit%201/platformId.
     */
    private fun goToSectionTest(context: Context, sectionId: String, sectionName: String) {
        val intent = Intent(context, WebActivity::class.java)
        // With no package, the packageId segment is left out completely, not sent as an empty
        // segment.
        if (packageId.isNullOrEmpty()) {
            intent.putExtra("Url", Network.h5Url + "#/m/unitTest/" + UserManager.getUserId(context) + "/" + resourceId + "/" + courseId + "/" + sectionId + "/" + Uri.encode(sectionName) + "/" +  GlobalCache.getInstance().platformId + "?title_bar_mode=none")
        } else {
            intent.putExtra("Url", Network.h5Url + "#/m/unitTest/" + UserManager.getUserId(context) + "/" + packageId + "/" + resourceId + "/" + courseId + "/" + sectionId + "/" + Uri.encode(sectionName) + "/" +  GlobalCache.getInstance().platformId + "?title_bar_mode=none")
        }
        // Passed as an extra to WebActivity; its effect depends on WebActivity.
        intent.putExtra("ENABLE_BACK", false)
        startActivityForResult(intent, 9002)
        Log.d("goToSectionTest", Network.h5Url + "#/m/unitTest/" + UserManager.getUserId(context) + "/" + resourceId + "/" + courseId + "/" + sectionId + "/" + sectionName + "/" +  GlobalCache.getInstance().platformId + "?title_bar_mode=none")
    }


    /**
     * Lets a caller hand over an updated section video list so this fragment can unlock tests
     * again.
     */
    interface OnSectionVideosStatusChangeListener {
        fun onSectionVideosStatusChanged(sectionVideos: MutableList<TaoCourseInfoActivity.Video>)
    }

    // Unlocks the test of every section whose video has been studied completely
    @SuppressLint("NotifyDataSetChanged")
    var onSectionVideosStatusChangeListener = object : OnSectionVideosStatusChangeListener {
        // Each video is matched to the tests whose id equals its sectionId. This only sets
        // allowTest to true and never back to false, and rows are not rebound, because allowTest
        // is read only when a button is clicked.
        override fun onSectionVideosStatusChanged(sectionVideoList: MutableList<TaoCourseInfoActivity.Video>) {
            // The new list is stored, so the next load in onSuccess reapplies it to the newly
            // fetched tests.
            sectionVideos = sectionVideoList
            for (video in sectionVideos) {
                for (test in sectionTestList) {
                    if (test.id == video.sectionId) {
                        if (video.rawSection?.studyStatus == "已学完") {
                            test.allowTest = true
                        }
                    }
                }
            }
        }
    }

    /**
     * These may be null if the arguments lack a key; goToFaceVerify relies on courseId and
     * packageId not being null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseId = it.getString(courseIdKey)
            packageId = it.getString(packageIdKey)
            resourceId = it.getString(resourceIdKey)
            studyId = it.getString(studyIdKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaoCourseSectionTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Replaced on each successful load with the tests sorted by sort, ascending.
     */
    private var sectionTestList: List<CourseSectionTestSModel.CourseSectionTest> = mutableListOf()

    inner class ViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)

    /**
     * Each row shows a test's title, result, best score and an action button whose label follows
     * examStatus.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class Adapter(
        val data: List<CourseSectionTestSModel.CourseSectionTest>
    ) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.tao_course_section_test_view, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val test = data[position]
            val title =
                holder.view.findViewById<AppCompatTextView>(R.id.sectionTestTitleTextView)
            val sectionTestResultTextView =
                holder.view.findViewById<AppCompatTextView>(R.id.sectionTestResultTextView)
            val scoreTextView =
                holder.view.findViewById<AppCompatTextView>(R.id.sectionTestScoreTextView)
            val button = holder.view.findViewById<AppCompatButton>(R.id.sectionTestButton)
            title.text = test.name
            // The result text depends on isPass first. Any nonzero value counts as passed. When
            // isPass is 0, examStatus 1 shows testing, 2 shows not passed, and anything else shows
            // not tested.
            when (test.isPass) {
                0 -> {
                    when (test.examStatus) {
                        1 -> sectionTestResultTextView.text =
                            getString(R.string.test_result, getString(R.string.testing))
                        2 -> sectionTestResultTextView.text =
                            getString(R.string.test_result, getString(R.string.not_pass))
                        else -> sectionTestResultTextView.text =
                            getString(R.string.test_result, getString(R.string.not_test))
                    }
                }
                else -> sectionTestResultTextView.text =
                    getString(R.string.test_result, getString(R.string.pass))
            }
            // Button label: 0 shows start, 1 shows continue, and 2 shows retest in the price
            // colour.
            when (test.examStatus) {
                0 -> {
                    button.text = getString(R.string.start_test)
                    button.setTextColor(
                        ContextCompat.getColor(
                            holder.view.context,
                            R.color.blue_text
                        )
                    )
                }
                1 -> {
                    button.text = getString(R.string.continue_test)
                    button.setTextColor(
                        ContextCompat.getColor(
                            holder.view.context,
                            R.color.blue_text
                        )
                    )
                }
                2 -> {
                    button.text = getString(R.string.retest)
                    button.setTextColor(
                        ContextCompat.getColor(
                            holder.view.context,
                            R.color.color_price
                        )
                    )
                }
            }
            scoreTextView.text = getString(R.string.score, test.highestScore.toString())

            button.setOnClickListener {
                // The checks run in order: locked tests show a toast naming the section, then the
                // attempt count is checked, then face verification is chosen.
                if (test.allowTest) {
                    // remainExamTimes 0 means no attempts are left. Positive values and -1 let the
                    // test start, while values below -1 match neither branch, so the click does
                    // nothing.
                    if (test.remainExamTimes == 0) {
                        Toast.makeText(
                            requireActivity(),
                            R.string.the_number_of_exams_has_been_used_up,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (test.remainExamTimes > 0 || test.remainExamTimes == -1) {
                        selectedSectionId = test.id
                        selectedSectionName = test.name
                        // Only needFaceVerify equal to 1 goes through FaceKit; any other value
                        // opens the test directly.
                        if (test.needFaceVerify == 1) {
                            goToFaceVerify(test.id)
                        } else {
                            goToSectionTest(holder.view.context, test.id, test.name)
                        }
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(
                            R.string.complete_the_chapter_study_before_you_can_take_the_exam,
                            test.name
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Throws if courseId or packageId is null. The result returns to the fragment's
        // onActivityResult under faceVerifyRequestCode.
        private fun goToFaceVerify(sectionId: String) {
            activity?.let { activity ->
                FaceKit.courseVideoPlayingVerify(
                    activity,
                    courseId!!,
                    sectionId,
                    0,
                    packageId!!,
                    studyId ?: "",
                    "sectionTest",
                    "",
                    faceVerifyRequestCode
                )
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    private lateinit var adapter: Adapter

    /**
     * Failures and errors only show the server message as a toast, which leaves the current list
     * as it is.
     */
    private fun loadCourseSectionTests() {
        ApiCourse.sectionTest(
            courseId,
            object : Network.OnResponseModelListener<CourseSectionTestSModel> {
                override fun onFailure(status: Int, message: String) {
                    activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }

                override fun onError(message: String) {
                    activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(model: CourseSectionTestSModel?) {
                    // The response can arrive after the fragment is detached; returning here
                    // avoids touching the context or the binding.
                    if (context == null) return
                    model?.let { csm ->
                        sectionTestList = csm.courseSections.sortedBy { it.sort }
                        val layoutManager = LinearLayoutManager(context)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        binding.tcsTRecyclerEmptyView.layoutManager = layoutManager
                        // Loads repeat on every resume; the divider is added only once.
                        if (binding.tcsTRecyclerEmptyView.itemDecorationCount == 0) {
                            binding.tcsTRecyclerEmptyView.addItemDecoration(
                                DividerItemDecoration(
                                    context,
                                    DividerItemDecoration.VERTICAL
                                )
                            )
                        }
                        // A new adapter is built for every load, so each row reflects the latest
                        // server state.
                        adapter = Adapter(sectionTestList)
                        binding.tcsTRecyclerEmptyView.adapter = adapter
                        adapter.notifyDataSetChanged()
                        // Reapplies the stored video statuses, since the fresh test objects start
                        // without the unlocks set earlier.
                        onSectionVideosStatusChangeListener.onSectionVideosStatusChanged(sectionVideos)
                    }
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both this and onResume load, so the list is fetched again whenever the fragment returns
        // to the foreground, for example after a test in WebActivity.
        context?.let { _ ->
            loadCourseSectionTests()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        context?.let { _ ->
            loadCourseSectionTests()
        }
    }

    companion object {
        /**
         * sectionVideoList is assigned directly to the field, not stored in the arguments. A null
         * list keeps the initial empty list, so no test is unlocked until the listener is called.
         */
        @JvmStatic
        fun newInstance(
            courseId: String,
            packageId: String,
            resourceId: String,
            studyId: String,
            sectionVideoList: MutableList<TaoCourseInfoActivity.Video>?
        ) =
            TaoCourseSectionTestFragment().apply {
                sectionVideoList?.let {
                    sectionVideos = it
                }
                arguments = Bundle().apply {
                    putString(courseIdKey, courseId)
                    putString(packageIdKey, packageId)
                    putString(resourceIdKey, resourceId)
                    putString(studyIdKey, studyId)
                }
            }
    }
}
