package com.ixdalio.rx.tangrammodule.model

/**
 * What a tapped item stands for: type (course, topic, ...) and data (its id or link).
 */
data class Business(var type: String, var data: String)
