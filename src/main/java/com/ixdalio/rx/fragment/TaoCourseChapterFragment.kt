/*
 * Shows the chapters and sections of one course in a vertical RecyclerView and keeps each
 * section's playing flag and study status in step with the host. The course arrives as a
 * Parcelable argument built by newInstance and is read in onCreate. The host must implement
 * OnListFragmentInteractionListener, which onAttach enforces and which is handed to the adapter.
 * The host's update calls write into the course model and then ask the adapter to redraw.
 */
package com.ixdalio.rx.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdalio.qx.databinding.FragmentTaoCourseChapterBinding
import com.ixdalio.rx.adapter.TaoCourseChapterAdapter
import com.ixdalio.rx.base.KBaseFragment
import com.ixdalio.rx.network.course.CourseInfoModel

/**
 * 课程章节Fragment
 */
class TaoCourseChapterFragment() : KBaseFragment() {
    private lateinit var course: CourseInfoModel.CourseModel
    private var mListener: OnListFragmentInteractionListener? = null
    private lateinit var adapter: TaoCourseChapterAdapter
    private lateinit var binding: FragmentTaoCourseChapterBinding

    private fun courseIsInitialized(): Boolean {
        // Lets the update methods check the lateinit course without the exception that reading it
        // before assignment would throw.
        return this::course.isInitialized
    }

    private fun adapterIsInitialized(): Boolean {
        return this::adapter.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the arguments lack PARAM_COURSE; newInstance always supplies it.
            course = it.getParcelable("PARAM_COURSE")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaoCourseChapterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The qualified this stores the adapter in the fragment field, because inside with the
            // bare name adapter is the RecyclerView's own property, which the next line sets.
            this@TaoCourseChapterFragment.adapter = TaoCourseChapterAdapter(course, mListener)
            adapter = this@TaoCourseChapterFragment.adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            mListener = context

        } else {
            // A host without the interface makes the fragment fail at attach time.
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the detached host.
        mListener = null
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(
            chapter: CourseInfoModel.ChapterModel,
            section: CourseInfoModel.SectionModel,
            adapter: TaoCourseChapterAdapter
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(course: CourseInfoModel.CourseModel) =
            TaoCourseChapterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PARAM_COURSE", course)
                }
            }
    }

    /**
     * 更新当前播放状态
     */
    fun updateCurrentItem(chapterId: String, sectionId: String) {
        // Does nothing until onViewCreated has built the adapter, or while the fragment is not
        // visible to the user.
        if (adapterIsInitialized() && this.isVisibleToUser()) {
            // All playing flags are cleared first so that only the section matching both ids ends
            // up marked; a redraw is requested for each match.
            course.chapters.forEach { c ->
                c.sections.forEach { s ->
                    s.isPlaying = false
                }
            }

            for (chapter in course.chapters) {
                if (chapter.id == chapterId) {
                    for (section in chapter.sections) {
                        if (section.id == sectionId) {
                            section.isPlaying = true
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

            }

        }

    }

    fun updateStudyStatus(chapterId: String, sectionId: String, status: String) {
        // Needs only the course, not the adapter, so a status set before the view exists is kept
        // in the model and shown once onViewCreated builds the adapter from it.
        if (courseIsInitialized()) {
            for (chapter in course.chapters) {
                if (chapter.id == chapterId) {
                    for (section in chapter.sections) {
                        if (section.id == sectionId) {
                            section.studyStatus = status
                            if (adapterIsInitialized()) {
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

        }
    }
}
