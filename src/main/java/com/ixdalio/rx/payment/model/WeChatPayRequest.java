/*
 * Gson fills these fields from the server's JSON keys named in the annotations; the getters only
 * read them, with no setters or checks.
 */
package com.ixdalio.rx.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request as the server sends it (Base64 JSON decoded), copied into a PayReq.
 */
public class WeChatPayRequest {
    /**
     * Any key missing from the JSON leaves its field null.
     */
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * package is a Java keyword, so the field has another name and the annotation maps the key to
     * it.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
