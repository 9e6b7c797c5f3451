package com.ixdalio.questionbank.exercise

/**
 * What the answer card adds to its solution: nothing, the viewed/unviewed marks of the wrong-book
 * analysis, or the score header of a paper report.
 */
enum class ExerciseSolutionAddition {
    None, WrongAnalyze, Report
}
