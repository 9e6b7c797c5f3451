package com.ixdalio.rx.network.order

import com.ixdalio.rx.network.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer to creating a course order: the order to pay and the platform it belongs to.
 */
class AddCourseOrderModel : BaseModel() {

    @SerializedName("data") var data: OrderModel? = null

    class OrderModel {
        @SerializedName("orderId") var orderId: String? = null
        @SerializedName("platformId") var platformId: String? = null
    }
}
