/*
 * Hosts a paged exercise screen where each ViewPager2 page is a question fragment, either
 * web-based or native depending on a stored preference. Subclasses supply the title, the paper
 * loading, page loading and answer submission, while this class owns the shared ExerciseData and
 * keeps the toolbar, progress bar and pager in step with it. Page changes update the current
 * index, refresh the progress and favourite state, submit answers every ten pages and ask the
 * subclass for neighbouring pages. Error mode swaps the pager for a message and stops the resume
 * and pause calls to ApiQuestionBank.
 */
package com.ixdalio.questionbank.exercise

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.activity.FeedbackActivity
import com.ixdalio.questionbank.databinding.ActivityAbsExerciseBinding
import com.ixdalio.questionbank.exercise.setting.ExerciseSetting
import com.ixdalio.questionbank.exercise.setting.ExerciseViewSettingDialogFragment
import com.ixdalio.questionbank.exercise.widget.ExerciseExamProgressBar
import com.ixdalio.questionbank.exercise.widget.ExerciseProgressBar
import com.ixdalio.rx.network.questionbank.ApiQuestionBank

import java.lang.reflect.Method

abstract class AbsExerciseActivity : AppCompatActivity(),
    QuestionFragment.OnQuestionFragmentListener,
    QuestionWebFragment.OnQuestionFragmentListener,
    AnswerCardDialogFragment.AnswerCardDialogListener {

    private lateinit var binding: ActivityAbsExerciseBinding

    /**
     * Set only by showErrorFrame. While true, onResume and onPause skip the ApiQuestionBank resume
     * and pause calls.
     */
    protected var isInErrorFrame = false

    /** Questions as web pages (QuestionWebFragment) or as native views (QuestionFragment). */
    private var useWeb = true

    /**
     * Invoked when the user keeps dragging past the last question; defaults to doing nothing.
     */
    var onLastQuestionAnswered: () -> Unit = {}

    abstract val exerciseTitle: () -> String
    abstract val submitQuestionAnswer: () -> Unit
    abstract val onBackClick: View.OnClickListener

    /**
     * Single shared state read by the pager adapter, the progress bar, the toolbar and the answer
     * card.
     */
    protected val paperData = ExerciseData()

    /**
     * Stays null until setupProgress runs, so progress and timer calls made before then do
     * nothing.
     */
    private var progressView: View? = null

    abstract fun loadPaperInfo()

    abstract fun loadingPreviousPage()
    abstract fun loadingNextPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and unregistered in onDestroy, so the two calls pair
        // over the activity's lifetime.
        ExerciseSetting.register()
        super.onCreate(savedInstanceState)
        binding = ActivityAbsExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        useWeb = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("useWeb", true)

        setupToolbar()

        binding.exercisePager.adapter = ExercisePagerAdapter()
        binding.exercisePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // These three counters belong to this one callback and persist across pages.
            private var pageScrolledOffsetPosition = -1
            private var pageScrolledOffsetCount = 0
            private var viewCount = 0

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Fires only after at least three zero-offset scroll reports at the current
                    // page, followed by idle, while on the last question. This treats an attempt
                    // to swipe beyond the end as finishing the paper.
                    if (pageScrolledOffsetCount > 2 && paperData.currentQuestionIndex == pageScrolledOffsetPosition && paperData.isLastQuestion) {
                        onLastQuestionAnswered()
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // positionOffset.toInt() is 0 for any offset below 1.0, such as 0.4f, so in
                // practice the pixel check decides. Any report that does not match resets the run.
                if (paperData.currentQuestionIndex == position && positionOffset.toInt() == 0 && positionOffsetPixels == 0) {
                    pageScrolledOffsetPosition = position
                    pageScrolledOffsetCount++
                } else {
                    pageScrolledOffsetPosition = -1
                    pageScrolledOffsetCount = 0
                }
            }

            override fun onPageSelected(position: Int) {
                paperData.currentQuestionIndex = position
                refreshProgress()
                updateCollectStatus()

                // Runs before the page-loading checks. Every selection counts, including jumps
                // caused by setCurrentItem.
                checkViewQuestionCount()

                if (paperData.nextPage.isValid && paperData.needLoadingNextPage)  {
                    loadingNextPage()
                }
                if (paperData.previousPage.isValid && paperData.needLoadingPreviousPage)  {
                    loadingPreviousPage()
                }
            }

            // Submits the answers after every ten viewed questions
            private fun checkViewQuestionCount() {
                // The pre-increment makes the tenth selection trigger the submit (viewCount 10 >
                // 9), after which counting restarts from zero.
                if (++viewCount > 9) {
                    submitQuestionAnswer()
                    viewCount = 0
                }
            }
        })

        // The pager adapter is rebuilt here. Because setupProgress only runs two lines later,
        // progressView is still null and the refreshProgress inside refreshAllData does nothing on
        // this first pass.
        refreshAllData()
        loadPaperInfo()
        setupProgress()
    }

    override fun onResume() {
        super.onResume()
        if (!isInErrorFrame) {
            ApiQuestionBank.onExerciseResume(paperData.subjectId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Answers are submitted on every pause, even in error mode. Only the API pause
        // notification depends on isInErrorFrame.
        submitQuestionAnswer()
        if (!isInErrorFrame) {
            ApiQuestionBank.onExercisePause(paperData.subjectId)
        }
    }

    override fun onDestroy() {
        progressView?.let {
            if (it is ExerciseExamProgressBar) {
                // Stops the exam countdown so it does not keep ticking after the activity is gone.
                it.timer.countdownGo = false
            }
        }
        ExerciseSetting.unregister()
        super.onDestroy()
    }

    private fun setupToolbar() {
        binding.toolbar?.apply {
            setNavigationOnClickListener(onBackClick)
            setNavigationIcon(R.drawable.question_bank_ic_back)
            inflateMenu(R.menu.menu_exercise_setting)

            setOnMenuItemClickListener { item ->
                item?.itemId?.let { id ->
                    when (id) {
                        R.id.menu_answer_card -> {
                            onAnswerCardClick()
                            true
                        }
                        R.id.menu_collect -> {
                            val question = paperData.currentQuestion
                            if (question.isFavor) {
                                ApiQuestionBank.collectQuestionRemove(paperData.subjectId, question.questionId, {
                                    question.isFavor = false
                                    updateCollectStatus()
                                }, onCollectApiFailure(this))
                            } else {
                                // Falls back to the current question's own sectionId, or "" if it
                                // has none, when the paper has no section id.
                                val sectionId = if(paperData.sectionId.isBlank()) paperData.currentQuestion.sectionId ?: ""  else paperData.sectionId
                                ApiQuestionBank.collectQuestionAdd(paperData.subjectId, sectionId, paperData.currentQuestion.type, question.questionId, {
                                    question.isFavor = true
                                    updateCollectStatus()
                                }, onCollectApiFailure(this))
                            }
                            true
                        }
                        R.id.menu_feedback -> {
                            val intent = Intent(context, FeedbackActivity::class.java)
                            intent.putExtra("subjectId", paperData.subjectId)
                            intent.putExtra("questionId", paperData.currentQuestion.questionId)
                            startActivity(intent)
                            true
                        }
                        R.id.menu_setting -> {
                            // item.actionView is passed along, but onMenuClick ignores its
                            // argument and just opens the settings dialog.
                            onMenuClick.onClick(item.actionView)
                            true
                        }
                        else -> false
                    }
                } ?: false
            }

            // Makes menu icons visible in the overflow via MenuBuilder.setOptionalIconsVisible()
            menu?.apply {
                try {
                    val method: Method = this.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.java)
                    method.isAccessible = true
                    // If the reflective call throws, the exception is swallowed and the menu is
                    // left as it was.
                    method.invoke(this, true)
                } catch (e: Exception) {
                }
            }

            updateCollectStatus()
        }
    }

    /**
     * Returns a failure callback that logs and toasts "code msg". For example, code 500 with msg
     * "error" shows "500 error".
     */
    private fun onCollectApiFailure(toolbar: Toolbar) = { code: Int, msg: String ->
        val text = "$code $msg"
        Log.w("AbsExerciseActivity", text)

        Toast.makeText(toolbar.context, text, Toast.LENGTH_SHORT).show()
    }

    internal fun updateCollectStatus() {
        binding.toolbar.menu?.findItem(R.id.menu_collect)?.let {
            // The title is switched between the remove-favourite and add-favourite labels based on
            // the current question's isFavor flag.
            it.title = if (paperData.currentQuestion.isFavor) "取消收藏" else "添加收藏"
        }
    }

    fun showSubmitPaperButton(listener: View.OnClickListener) {
        binding.exerciseSubmitPaper.apply {
            visibility = View.VISIBLE
            setOnClickListener(listener)
        }
    }

    private val onMenuClick = View.OnClickListener {
        ExerciseViewSettingDialogFragment.showSettingDialog(supportFragmentManager)
    }

    fun refreshAllData() {
        setTitle("")
        binding.toolbarTitle.text = exerciseTitle()

        // A fresh adapter makes every page fragment be recreated, so they pick up the changed
        // paperData. The jump is made without animation.
        binding.exercisePager.adapter = ExercisePagerAdapter()
        binding.exercisePager.setCurrentItem(paperData.currentQuestionIndex, false)

        refreshProgress()
        updateCollectStatus()

        // The label is only set while the button is visible, so showSubmitPaperButton has to come
        // first for the text to update. Other solutions keep whatever text the button already has.
        if (binding.exerciseSubmitPaper.visibility == View.VISIBLE) {
            when (paperData.solution) {
                ExerciseSolution.Exam -> {
                    binding.exerciseSubmitPaper.text = "交卷"
                }
                ExerciseSolution.ExamScore -> {
                    binding.exerciseSubmitPaper.text = "查看成绩"
                }
                else -> {}
            }
        }
    }

    private fun setupProgress() {
        binding.exerciseProgressLayout.apply {
            removeAllViews()

            // Exam papers get the countdown bar and every other solution gets the plain bar. Any
            // previous bar is removed first.
            progressView = when (paperData.solution) {
                ExerciseSolution.Exam -> ExerciseExamProgressBar(context)
                else -> ExerciseProgressBar(context)
            }

            addView(progressView!!)
        }
    }

    /**
     * Has an effect only after setupProgress has created an exam bar. It starts from
     * paperData.examRemainingTime, so that value must be loaded first.
     */
    fun setupTimer() {
        progressView?.let {
            if (it is ExerciseExamProgressBar) {
                it.timer.apply {
                    onTimeEndCallback = { onTimerEnd() }
                    // Each tick saves the remaining time and shows the elapsed part. For example,
                    // with duration 3600 and current 3000 the bar shows 600 of 3600.
                    onTimeTickCallback = { current ->
                        paperData.examRemainingTime = current
                        it.setCountDownProgress(paperData.examDuration - current, paperData.examDuration)
                    }
                    setTimerDuration(paperData.examRemainingTime)
                }
            }
        }
    }

    fun hideTimer() {
        progressView?.let {
            if (it is ExerciseExamProgressBar) {
                it.hideTimer()
            }
        }
    }

    private fun refreshProgress() {
        progressView?.let {
            if (it is ExerciseProgressBar) {
                // The index is zero-based, so index 0 of a 50-question paper shows as 1/50.
                it.setQuestionNumber(paperData.currentQuestionIndex + 1, paperData.totalNumber)
                it.setQuestionType(paperData.currentQuestion.type)
            } else if (it is ExerciseExamProgressBar) {
                it.setQuestionNumber(paperData.currentQuestionIndex + 1, paperData.totalNumber)
                it.setQuestionType(paperData.currentQuestion.type)
            }
        }
    }

    protected open fun onTimerEnd() {
    }

    protected open fun onAnswerCardClick() {
        AnswerCardDialogFragment.showAnswerCardDialog(supportFragmentManager, paperData.solution)
    }

    /**
     * Pages receive only their position and the user and subject ids, and must read the question
     * itself from shared state. The page count follows totalNumber.
     */
    inner class ExercisePagerAdapter : FragmentStateAdapter(this@AbsExerciseActivity) {

        override fun createFragment(position: Int): Fragment {
            return if (useWeb) {
                QuestionWebFragment.newInstance(paperData.userId, paperData.subjectId, position)
            } else {
                QuestionFragment.newInstance(paperData.userId, paperData.subjectId, position)
            }
        }

        override fun getItemCount() = paperData.totalNumber
    }

    override fun getQuestionList() = paperData.questionGroupByType()

    override fun onAnswerCardClicked(questionNumber: Int) {
        // Converts the card's question number into the current index, then rebuilds the pager so
        // it lands on that question.
        paperData.setCurrentQuestionByNumber(questionNumber)
        refreshAllData()
    }

    override fun paperSolution(): ExerciseSolution {
        return paperData.solution
    }

    override fun onUserAnswered() {
        // Signals the caller that at least one answer was given. Answering the last question
        // submits at once instead of waiting for the ten-page count or for onPause.
        setResult(Activity.RESULT_OK)
        if (paperData.isLastQuestion) {
            submitQuestionAnswer()
        }
    }

    protected fun showErrorFrame(msg: String) {
        // Marks error mode first so the later lifecycle API calls are skipped.
        isInErrorFrame = true
        binding.exerciseFrame.let {
            it.visibility = View.VISIBLE
            it.removeAllViews()
            // Because the frame is passed as the parent, the inflated layout is attached to it and
            // the message TextView is looked up within the frame.
            LayoutInflater.from(it.context)
                .inflate(R.layout.layout_empty, it).let { layout ->
                    layout.findViewById<TextView>(R.id.layout_content).apply {
                        text = msg
                    }
                }
        }

        binding.exercisePager.visibility = View.GONE
        binding.exerciseProgressLayout.visibility = View.GONE
        binding.exerciseSubmitPaper.visibility = View.GONE
        // Clearing the menu removes the answer card, favourite, feedback and settings actions
        // while the error is shown.
        binding.toolbar?.menu?.clear()
    }
}
