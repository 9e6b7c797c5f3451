package com.ixdalio.rx.network.order

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's orders. status is 174001 (unpaid), 174002 (paid) or 174007 (cancelled);
 * payMethods names the ways the order can still be paid ("zhifubao", "weixin", "jihuoka").
 */
class OrderListModel : BaseModel() {

    @SerializedName("list") var list: List<ListModel>? = null

    class ListModel {
        @SerializedName("id") var id: String? = null
        @SerializedName("type") var type: String? = null
        @SerializedName("status") var status: Int = 0
        @SerializedName("no") var no: String? = null
        @SerializedName("amount") var amount: String? = null
        @SerializedName("createdAt") var createdAt: String? = null
        @SerializedName("platformId") var platformId: String? = null
        @SerializedName("payMethods") var payMethods: List<String> = emptyList()
        @SerializedName("items") var items: List<ItemsModel> = emptyList()

        class ItemsModel {
            @SerializedName("courseId") var courseId: String? = null
            @SerializedName("goodsName") var goodsName: String? = null
            @SerializedName("imageUrl") var imageUrl: String? = null
            @SerializedName("testHours") var testHours: String? = null
        }
    }
}
