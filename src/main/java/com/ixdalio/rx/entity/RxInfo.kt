package com.ixdalio.rx.entity

import java.io.Serializable

/**
 * Who is logged in and the last seen appeal and corner timestamps, stored serialized by
 * PreferenceUtils.
 */
class RxInfo : Serializable {

    var login_name: String? = null

    var appeal_timestamp: String? = null

    var corner_timestamp: String? = null
}
