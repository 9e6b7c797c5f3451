/*
 * Shows an answer card as a bottom sheet: a list of questions grouped by type, taken from a host
 * listener, plus an optional button for exam modes. The mode and its addition live in the
 * arguments and are read back through getters on each access. onAttach finds the listener,
 * onViewCreated builds the list and the button, and onStart stretches the sheet to the display
 * height and sets its peek height once layout is done. The listener is cleared in onDetach, so a
 * callback after that does nothing.
 */
package com.ixdalio.questionbank.exercise

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdalio.questionbank.R
import com.ixdalio.rx.network.questionbank.QuestionModel
import com.ixdalio.rx.network.questionbank.QuestionType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment manager needs this no-argument constructor to re-create the card, and that is why
 * the mode is passed through arguments and not fields.
 */
class AnswerCardDialogFragment() : BottomSheetDialogFragment() {

    // Kept in the arguments, so the card that the fragment manager re-creates after a rotation
    // shows the same kind.
    constructor(exerciseSolution: ExerciseSolution,
                exerciseSolutionAddition: ExerciseSolutionAddition = ExerciseSolutionAddition.None) : this() {
        arguments = Bundle().apply {
            putSerializable("exerciseSolution", exerciseSolution)
            putSerializable("exerciseSolutionAddition", exerciseSolutionAddition)
        }
    }

    /**
     * Each access reads the arguments again. requireArguments throws if the fragment was built
     * with the empty constructor and never given arguments.
     */
    private val exerciseSolution get() = requireArguments().getSerializable("exerciseSolution") as ExerciseSolution
    private val exerciseSolutionAddition get() = requireArguments().getSerializable("exerciseSolutionAddition") as ExerciseSolutionAddition


    /**
     * Set in onAttach from the parent fragment or the host activity, and set to null in onDetach.
     */
    private var mListener: AnswerCardDialogListener? = null

    interface AnswerCardDialogListener {
        fun onAnswerCardClicked(questionNumber: Int)
        /**
         * Has an empty default body, so hosts that never show the Exam or ExamScore button need
         * not override it.
         */
        fun onAnswerCardSubmitPaperClicked(view: View) {}
        /**
         * Called once, in onViewCreated. If there is no listener, the adapter receives null in its
         * place.
         */
        fun getQuestionList(): Map<QuestionType, List<QuestionModel>>
    }

    companion object {
        fun showAnswerCardDialog(manager: FragmentManager, exerciseSolution: ExerciseSolution = ExerciseSolution.Exercise) {
            AnswerCardDialogFragment(exerciseSolution).show(manager, "AnswerCardDialogFragment")
        }

        fun showAnswerCardDialogForWrong(manager: FragmentManager) {
            // Wrong-answer review uses the Analyze mode together with the WrongAnalyze addition.
            AnswerCardDialogFragment(ExerciseSolution.Analyze, ExerciseSolutionAddition.WrongAnalyze).show(manager, "AnswerCardDialogFragment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_answer_card_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.answer_card_toolbar)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        toolbar.setNavigationIcon(R.drawable.question_bank_ic_back)

        // List
        val listView = view.findViewById<RecyclerView>(R.id.answer_card_list)
        val linearManager = LinearLayoutManager(listView.context)
        listView.layoutManager = linearManager
        val dividerItemDecoration = DividerItemDecoration(listView.context, linearManager.orientation)
        ContextCompat.getDrawable(listView.context, R.drawable.divider_transparent)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        listView.addItemDecoration(dividerItemDecoration)
        // A tap on a question only reports the number and closes the card when a listener exists.
        // Without one, the card stays open.
        val adapter = AnswerCardGroupAdapter(exerciseSolution, mListener?.getQuestionList(), exerciseSolutionAddition) { question ->
            mListener?.let {
                it.onAnswerCardClicked(question.questionNumber)
                dismiss()
            }
        }
        listView.adapter = adapter

        // Button
        when(this.exerciseSolution) {
            // Exam and ExamScore differ only in the button label. Both send the click to the same
            // listener method, which has to tell the two cases apart itself.
            ExerciseSolution.Exam -> {
                val buttonView = view.findViewById<TextView>(R.id.answer_card_submit_paper)
                buttonView.visibility = View.VISIBLE
                buttonView.text = "交卷"
                buttonView.setOnClickListener { clicked ->
                    mListener?.onAnswerCardSubmitPaperClicked(clicked)
                    dismiss()
                }
            }
            ExerciseSolution.ExamScore -> {
                val buttonView = view.findViewById<TextView>(R.id.answer_card_submit_paper)
                buttonView.visibility = View.VISIBLE
                buttonView.text = "查看成绩"
                buttonView.setOnClickListener { clicked ->
                    mListener?.onAnswerCardSubmitPaperClicked(clicked)
                    dismiss()
                }
            }
            else -> {
                // Every other mode hides the button entirely, so it takes up no space in the
                // layout.
                view.findViewById<TextView>(R.id.answer_card_submit_paper).visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetDialog
        dialog?.let {
            // The content is made as tall as the whole display: on a 1920-pixel-high display the
            // layout height becomes 1920. This only happens once the view has a parent, meaning it
            // is attached to the dialog.
            val windowManager = activity?.windowManager
            windowManager?.let { wm ->
                wm.defaultDisplay?.let { display ->
                    view?.let { v ->
                        if (v.parent != null) {
                            val point = Point()
                            display.getSize(point)
                            val contentLayout = it.findViewById<View>(R.id.answer_card_layout)
                            contentLayout.layoutParams.height = point.y
                        }
                    }
                }
            }
        }

        // BottomSheetBehavior
        view?.let { v ->
            v.post {
                // post defers this until after layout, so measuredHeight is known. Using it as the
                // peek height shows the whole sheet at once. The casts throw if the parent is not
                // a CoordinatorLayout child that has a BottomSheetBehavior.
                val parent = v.parent as View
                val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior as BottomSheetBehavior<*>
                behavior.setPeekHeight(v.measuredHeight)
                parent.setBackgroundColor(Color.WHITE)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the activity. A ClassCastException follows if
        // the chosen one does not implement AnswerCardDialogListener.
        mListener = if (parentFragment != null) parentFragment as AnswerCardDialogListener
        else context as AnswerCardDialogListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach, so the adapter and button callbacks stop reaching a host
        // that is gone.
        mListener = null
        super.onDetach()
    }

}
