/*
 * Holds one class record with its study dates, location, hours and progress, and a status taken
 * from the companion's codes.
 */
package com.ixdalio.rx.entity

data class ClassEntity(
    val id: String = "",
    val title: String = "",
    val status: Int = notStudy,
    val startStudyDate: String = "",
    val startStudyDateOrigin: String = "",
    val endStudyDate: String = "",
    val endStudyDateOrigin: String = "",
    val affiliation: String = "",
    val province: String = "",
    val city: String = "",
    val studyHours: Float = 0f,
    val studyProgress: Int = 0
) {
    /**
     * Status codes run from 100 to 103, and new entities default to notStudy.
     */
    companion object {
        const val notStudy = 100
        const val studying = 101
        const val studied = 102
        const val expired = 103
    }
}
