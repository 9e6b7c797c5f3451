package com.ixdalio.rx.network.course

import com.google.gson.annotations.SerializedName
import com.ixdalio.rx.network.BaseModel

/**
 * One page of a course list (search, category list, module list) under the JSON key "list".
 */
class CourseListModel : BaseModel() {

    @SerializedName("list") var list: List<ListModel>? = null

    class ListModel {
        @SerializedName("id") var id: String = ""
        @SerializedName("name") var name: String = ""
        @SerializedName("plays") var plays: Int = 0
        @SerializedName("image_url") var imageUrl: String = ""
        @SerializedName("testHours") var testHours: String = ""
        @SerializedName("org_name") var orgName: String = ""
    }
}
