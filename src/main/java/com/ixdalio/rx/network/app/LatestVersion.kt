package com.ixdalio.rx.network.app

import com.google.gson.annotations.SerializedName

/**
 * The newest app version the config sync returns. A versionCode above the running one means an
 * update is offered; forced leaves no way past it.
 */
class LatestVersion {

    @SerializedName("version_code") var versionCode: Int = 0

    @SerializedName("version_name") var versionName: String? = ""

    @SerializedName("download_url") var downloadUrl: String? = ""

    @SerializedName("description") var description: String? = ""

    @SerializedName("forced") var forced: Boolean = false
}
