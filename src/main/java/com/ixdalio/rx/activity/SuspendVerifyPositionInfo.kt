/*
 * Holds a list of suspend times and an index into it.
 */
package com.ixdalio.rx.activity

internal data class SuspendVerifyPositionInfo(
    val suspendTimeList: List<Int>,
    var currentSuspendPosition: Int = 0
)
