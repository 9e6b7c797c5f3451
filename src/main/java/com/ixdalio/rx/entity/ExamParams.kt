/*
 * Groups user, platform, exam and real-name values into one object.
 */
package com.ixdalio.rx.entity

class ExamParams(
    val userId: String = "",
    val webPlatformId: Int = 0,
    val examId: String = "",
    val realName: String = "",
)
