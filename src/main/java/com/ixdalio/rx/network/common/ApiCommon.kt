package com.ixdalio.rx.network.common

import com.google.gson.annotations.SerializedName
import com.ixdalio.rx.network.BaseModel
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.callback.RxCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.io.File

/**
 * Requests shared by several screens: uploading a picture (topics, ID cards, certificates), which
 * answers with the picture's address, and a vote ("like") on a topic or document.
 */
object ApiCommon {

    class UploadModel : BaseModel() {
        @SerializedName("images") var images: String? = null
    }

    interface Api {
        @Multipart
        @POST("common/upload")
        fun uploadFile(
            @Part("login_name") loginName: okhttp3.RequestBody,
            @Part("type") type: okhttp3.RequestBody,
            @Part file: MultipartBody.Part
        ): Call<UploadModel>

        @FormUrlEncoded
        @POST("common/vote")
        fun addVote(
            @Field("login_name") loginName: String,
            @Field("business_id") businessId: String,
            @Field("business_type") businessType: String
        ): Call<BaseModel>
    }

    /** Uploads file as a picture of the given type (e.g. "topic", "idcard"); onSuccess gets its address. */
    @JvmStatic
    fun uploadFile(loginName: String, type: String, file: File, listener: Network.OnResponseImageStringListener) {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        Network.load(Api::class.java).uploadFile(loginName.toRequestBody(MultipartBody.FORM), type.toRequestBody(MultipartBody.FORM), part)
            .enqueue(object : RxCallback<UploadModel>() {
                override fun onResponse(model: UploadModel) {
                    listener.onSuccess(model.images ?: "")
                }

                override fun onFailure(code: Int, message: String) {
                    listener.onFailure(code, message)
                }
            })
    }

    /** Likes the business (businessType "topic" or "document") once for the user. */
    @JvmStatic
    fun addVote(loginName: String, businessId: String, businessType: String, listener: Network.OnResponseBaseListener) {
        Network.load(Api::class.java).addVote(loginName, businessId, businessType)
            .enqueue(RxCallback.base(listener))
    }
}
