package com.ixdalio.rx.tangrammodule.helper

import com.ixdalio.rx.tangrammodule.model.Business
import com.ixdalio.rx.tangrammodule.model.BusinessModel
import com.tmall.wireless.tangram.structure.BaseCell
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the business data of a tapped item: its title, action and business {type, data}.
 */
object EventHelper {

    /** From a VirtualView's component data (a JSON object); null when it is not one. */
    fun getBusinessModel(componentData: String): BusinessModel? {
        return try {
            fromJson(JSONObject(componentData))
        } catch (e: JSONException) {
            null
        }
    }

    fun getBusinessModel(cell: BaseCell<*>): BusinessModel {
        return fromJson(JSONObject(cell.allBizParams))
    }

    private fun fromJson(json: JSONObject): BusinessModel {
        val business = json.optJSONObject("business") ?: JSONObject()
        return BusinessModel(
            json.optString("title"),
            Business(business.optString("type"), business.optString("data")),
            json.optString("action")
        )
    }
}
