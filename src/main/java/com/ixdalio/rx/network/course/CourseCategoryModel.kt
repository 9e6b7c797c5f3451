package com.ixdalio.rx.network.course

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Course categories, also used for the job titles: each node holds its sub-categories in list.
 */
class CourseCategoryModel : BaseModel() {

    @SerializedName("list") var list: List<ListModel>? = null

    /**
     * The default values give Gson a no-argument constructor, so an absent list stays empty.
     */
    class ListModel(@SerializedName("id") var id: String = "",
                    @SerializedName("name") var name: String = "") {

        @SerializedName("image_url") var imageUrl: String? = ""

        @SerializedName("list") var list: MutableList<ListModel> = mutableListOf()
    }
}
