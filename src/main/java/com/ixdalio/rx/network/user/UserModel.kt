/*
 * Maps the user profile response from JSON through Gson, on top of BaseModel's fields. The top
 * level holds three optional blocks: message and course counts, the user's own profile with its
 * platform and account lists, and a virtual coin and check-in summary. Properties start at zero,
 * false, empty strings or empty lists, so a key absent from the JSON keeps that start value, while
 * an explicit null replaces a nullable one.
 */
package com.ixdalio.rx.network.user

import com.ixdalio.rx.network.BaseModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class UserModel : BaseModel() {

    @SerializedName("count") var count: CountModel? = null
    @SerializedName("user_info") var userInfo: UserInfoModel? = null
    @SerializedName("virtual_system") var virtualSystem: VirtualSystem? = null

    class CountModel {
        /**
         * The JSON key messages fills the singular property message, and plans, favors and courses
         * map the same way.
         */
        @SerializedName("messages") var message: Int = 0

        @SerializedName("examNum") var examNum: Int = 0

        @SerializedName("classNum") var classNum: Int = 0

        @SerializedName("plans") var plan: Int = 0

        @SerializedName("favors") var favor: Int = 0

        @SerializedName("courses") var course: Int = 0
    }

    class UserInfoModel {

        @SerializedName("isGatherFace") var isGatherFace: Int = 0

        @SerializedName("isUpdateTitle") var isUpdateTitle: Boolean = false

        @SerializedName("need_update") var isNeedUpdate: Boolean = false

        @SerializedName("is_mobile_valid") var isMobileValid: Boolean = false

        @SerializedName("is_internal") var isInternal: Boolean = false

        @SerializedName("login_name") var loginName: String? = ""

        @SerializedName("nick_name") var nickName: String? = ""

        @SerializedName("sex") var sex: String? = "M"

        @SerializedName("mobile") var mobile: String? = ""

        @SerializedName("real_name") var realName: String? = ""

        @SerializedName("avatar_url") var avatarUrl: String? = ""

        @SerializedName("signature") var signature: String? = ""

        @SerializedName("tags") var tags: String? = ""

        @SerializedName("id") var id: String? = ""

        @SerializedName("active_platform") var activePlatform: String? = ""

        @SerializedName("email") var email: String? = ""

        /**
         * Each platform_ids entry becomes a PlatformIdsModel, whose platform_id is text, unlike
         * the numeric id in PlatformId.
         */
        @SerializedName("platform_ids") var platform: MutableList<PlatformIdsModel>? = mutableListOf()



        //人脸识别重新上传身份证信息
        @SerializedName("idcard") var idCard: String? = null

        /**
         * Starts at 1, so a response without uploadIdCard reads as 1.
         */
        @SerializedName("uploadIdCard") var uploadIdCard: Int = 1

        @SerializedName("cardPhotoUrl") var cardFrontPhotoUrl: String? = ""

        @SerializedName("cardPhotoUrlBack") var cardBackPhotoUrl: String? = ""


        // 多账号状态
        @SerializedName("account_list") var accountList: ArrayList<AccountList>? = arrayListOf()


        //证件信息重新上传
        @SerializedName("userType") var userType: String? = ""
        @SerializedName("passportPhotoUrl") var certificateUrl: String? = ""
        @SerializedName("commonPictureUrl") var personalCertificateUrl: String? = ""//个人证件照片
        @SerializedName("graduationPic") var graduationCertificateUrl: String? = ""//学历证明照片
        @SerializedName("bookResidenceUrl") var familyRegisterUrl: String? = ""//户口簿照片


        /**
         * Serializes the whole profile, including mobile and idcard, back to JSON text.
         */
        override fun toString(): String {
            return Gson().toJson(this)
        }

    }

    class PlatformIdsModel {

        @SerializedName("if_open") var ifOpen: Int = 0


        @SerializedName("platform_id") var platformId: String? = null
        // 平台名称
        @SerializedName("platform_name") var platformName: String? = null

    }

    /**
     * These fields carry no SerializedName, so the JSON keys must equal the property names as
     * written, such as is_clock_in.
     */
    class VirtualSystem {
        var coin: Int = 0
        var invitations = 0
        var days = 0
        var is_clock_in = false

        var today_coin = 0

        var rule: String? = null

        var invite: String? = null

        var invite_coin: Int = 0
    }

    /**
     * Also unannotated, so account_list entries must use the keys id, login_name, nick_name and
     * avatar_url.
     */
    data class AccountList(var id: String, var login_name: String, var nick_name: String?, var avatar_url: String?)

}
