package com.ixdalio.rx.fragment

/**
 * These are argument keys, and saved arguments are read back by these exact strings.
 */
private const val ENABLE_BACK = "keyEnableBack"
private const val ENABLE_STATUS_PADDING = "keyEnableStatusPadding"
