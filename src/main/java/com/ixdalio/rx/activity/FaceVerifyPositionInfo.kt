package com.ixdalio.rx.activity

/**
 * 当前进度和所有进度组成的类
 */
internal data class FaceVerifyPositionInfo(
    val positionList: List<Int>,
    var currentCheckingPosition: Int = 0
)
