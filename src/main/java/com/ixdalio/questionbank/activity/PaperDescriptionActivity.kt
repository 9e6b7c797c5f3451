/*
 * Shows a paper's name, question count and duration from the intent extras. When the button is
 * pressed, it starts the exam for that paper.
 */
package com.ixdalio.questionbank.activity

import com.ixdalio.questionbank.R
import com.ixdalio.questionbank.databinding.ActivityPaperDescriptionBinding
import com.ixdalio.questionbank.exercise.ExamExerciseActivity
import com.ixdalio.rx.network.questionbank.PaperListModel

class PaperDescriptionActivity : BaseActivity() {

    private lateinit var binding: ActivityPaperDescriptionBinding

    private var subjectId = ""

    override fun onCreateViewBinding() {
        binding = ActivityPaperDescriptionBinding.inflate(layoutInflater)
        // getRoot(): the binding also has a field named root (the view with id root).
        setContentView(binding.getRoot())
    }

    override fun init() {
        subjectId = intent.getStringExtra("subjectId") ?: ""
        // With no description extra, a default PaperListModel is displayed, and its id and name
        // are what the exam receives.
        val description =
            intent.getSerializableExtra("description") as PaperListModel? ?: PaperListModel()

        binding.paperName.text = description.name
        binding.total.text = getString(R.string.total_tip, description.count)
        binding.duration.text = getString(R.string.duration_tip, description.duration)

        binding.submitBtn.setOnClickListener {
            ExamExerciseActivity.startExamExercise(this@PaperDescriptionActivity, subjectId, description.id, description.name)
            // Finishing here means that going back from the exam skips this description screen.
            finish()
        }
    }
}
