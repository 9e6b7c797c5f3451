package com.ixdalio.rx.network.ad

/**
 * Ignores both arguments and returns Unit; visible only inside this file.
 */
private val GetAdsCallbackTwo = { _: Int, _: String -> }
