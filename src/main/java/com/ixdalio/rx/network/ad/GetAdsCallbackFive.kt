package com.ixdalio.rx.network.ad

/**
 * Ignores both arguments and returns Unit; visible only inside this file.
 */
private val GetAdsCallbackFive= { _:Int, _:String->  }
