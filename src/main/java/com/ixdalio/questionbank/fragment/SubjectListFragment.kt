/*
 * Shows a given list of subjects in a two-column grid, with the current one checked, and reports
 * choices to a listener. newInstance packs the list and the current id into arguments, onCreate
 * copies them into subjects and subjectId, and onViewCreated builds a SubjectListAdapter over
 * them. A tapped row sends its name and id to the listener and to postSubject, while a tap on the
 * fragment's root view sends two empty strings.
 */
package com.ixdalio.questionbank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.postSubject
import com.ixdalio.rx.network.questionbank.SubjectListModel
import java.io.Serializable

/**
 * 列表的Fragment to handle interaction events.
 * Use the [SubjectListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SubjectListFragment : Fragment() {

    private var listener: OnFragmentInteractionListener? = null
    private val subjects = ArrayList<SubjectListModel>()
    private lateinit var adapter: SubjectListAdapter
    private var subjectId=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the grid is empty and no row starts checked.
        arguments?.let {
            subjects.addAll(it.getSerializable(ARG_SUBJECTS) as List<SubjectListModel>)
            subjectId = it.getString(ARG_SUBJECT_ID) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_subject_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false)

        view.findViewById<RecyclerView>(R.id.subject_lv).layoutManager = manager

        view.setOnClickListener {
            listener?.let {
                it.onFragmentInteraction("", "")
            }
        }
        // The listener hears the choice before postSubject runs, and the adapter moves its checked
        // row only after this lambda returns. If no listener is set, postSubject still runs.
        adapter = SubjectListAdapter(subjects,subjectId) { position ->
            listener?.let {
                it.onFragmentInteraction(subjects[position].name, subjects[position].id)
            }
            postSubject(subjects[position].id)
        }

        view.findViewById<RecyclerView>(R.id.subject_lv).adapter = adapter
    }

    /**
     * Receives the name and id of the subject chosen in this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(name: String, id: String)
    }

    companion object {
        /**
         * Bundle keys for the list and the current subject id; newInstance and onCreate must use
         * the same pair.
         */
        private const val ARG_SUBJECTS = "param1"
        private const val ARG_SUBJECT_ID = "param2"

        @JvmStatic
        fun newInstance(subjectList: List<SubjectListModel>,subjectId: String="") = SubjectListFragment().apply {
            arguments = Bundle().apply {
                // The cast throws ClassCastException unless the passed List is also Serializable,
                // as ArrayList is.
                putSerializable(ARG_SUBJECTS, subjectList as Serializable)
                putString(ARG_SUBJECT_ID, subjectId)
            }
        }
    }

    fun setListener(listener: OnFragmentInteractionListener) {
        this@SubjectListFragment.listener = listener
    }
}
