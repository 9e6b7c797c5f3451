package com.ixdalio.rx.network.tangram

import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.callback.RxCallback
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class TangramDataCallback(private val listener: Network.OnResponseStringListener) : RxCallback<ResponseBody>() {

    public override fun onResponse(model: ResponseBody) {
        // The body can be read only once, so the text is read before parsing and the same string
        // goes to the listener.
        val string = model.string()
        try {
            // Malformed JSON, or a missing or non-integer status, ends in onFailure with code -1; any
            // other status than 0 in onFailure with that status and the message.
            val jsonObject = JSONObject(string)
            val status = jsonObject.getInt("status")
            if (status == 0) {
                listener.onSuccess(string)
            } else {
                listener.onFailure(status, jsonObject.optString("message"))
            }
        } catch (e: JSONException) {
            listener.onFailure(-1, "解析异常")
        }
    }

    override fun onFailure(errorCode: Int, message: String) {
        listener.onFailure(errorCode, message)
    }
}
