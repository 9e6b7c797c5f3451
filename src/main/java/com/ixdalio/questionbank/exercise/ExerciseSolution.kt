package com.ixdalio.questionbank.exercise

/**
 * What an exercise screen is for: practise with answers shown, read the analysis, sit an exam,
 * or mark the subjective questions of a finished exam.
 */
enum class ExerciseSolution {
    Exercise, Analyze, Exam, ExamScore
}
