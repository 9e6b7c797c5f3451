package com.ixdalio.rx.network.order

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to creating a plan or plan-course order: the order, its number and price.
 */
class AddPlanOrderModel : BaseModel() {

    @SerializedName("data") var data: OrderModel? = null

    class OrderModel {
        @SerializedName("orderId") var orderId: String? = null
        @SerializedName("orderNumber") var orderNumber: String? = null
        @SerializedName("price") var price: Double = 0.0
        @SerializedName("platformId") var platformId: String? = null
    }
}
