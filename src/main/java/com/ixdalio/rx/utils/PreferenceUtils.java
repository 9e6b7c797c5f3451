/*
 * Wraps one private SharedPreferences file holding the login token, an RxInfo object, cached home
 * page data with its time, and feature switches. Each value has a getter and a setter on its own
 * key. All writes use apply, so the in-memory value changes at once and the disk write happens
 * later. Token and RxInfo are stored as text: serialize writes the object with Java serialization,
 * maps the bytes one to one onto ISO-8859-1 characters and URL-encodes them, and deSerialization
 * reverses these steps.
 */
package com.ixdalio.rx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdalio.rx.entity.RxInfo;
import com.ixdalio.rx.network.app.Token;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PreferenceUtils {

    /**
     * Stored values are read back through this file name and these key strings. Changing any of
     * them makes previously saved values unreachable.
     */
    private static final String SHARED_PREFERENCE_NAME = "ixdalio_preferences";
    private static final String KEY_CAN_3G_DOWNLOAD = "can3ge_download";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_RX_INFO = "RX_INFO";
    private static final String KEY_TABUSERUSERINFO = "TabUserUserInfo";
    private static final String FIRST_LOGIN = "firstLogin";
    private static final String HOME_DATA = "homeData";
    private static final String HOME_DARA_TIME = "homeDataTime";
    private static final String KEY_PROTOCOL_DIALOG = "protocol_dialog";
    private static final String KEY_LAST_VERSION = "last_version";
    private static final String PLATFORM_ID = "platform_id";
    private static final String KEY_USER_INFO_RECORD_VERSION = "KEY_USER_INFO_RECORD_VERSION";

    /**
     * 是否启用免密登录
     */
    private static final String ENABLE_VERIFICATION_CODE_LOGIN = "enableVerificationCodeLogin";
    /**
     * 是否启用注册
     */
    private static final String ENABLE_REGISTER = "enableRegister";
    /**
     * 注册、登录是否启用人脸识别
     */
    private static final String LOGIN_VERIFY_FACE = "loginVerifyFace";

    private static final String ENABLE_USER_TYPE = "enableUserType";

    /**
     * 注册是否需要上传身份证
     */
    private static final String ENABLE_UPLOAD_ID_CARD = "enableUploadIdCard";

    /**
     * 是否开启听课人脸识别
     */
    private static final String ENABLE_VERIFY_FACE = "enableVerifyFace";
    /**
     * 是否启用自动播放下一个视频功能;auto播放
     */
    private static final String ENABLE_AUTO_PLAY_NEXT = "enableAutoPlayNext";

    private static final String LEARN_IN_ORDER = "learnInOrder";

    /**
     * Android returns the same SharedPreferences object for the same file name within a process,
     * so several PreferenceUtils instances see each other's writes.
     */
    private SharedPreferences mPreferences;

    public PreferenceUtils(Context context) {
        mPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    void saveUserInfo(String userInfo) {
        mPreferences.edit().putString(KEY_TABUSERUSERINFO, userInfo).apply();
    }

    /**
     * Returns an empty string rather than null when nothing has been saved.
     */
    String getUserInfo() {
        return mPreferences.getString(KEY_TABUSERUSERINFO, "");
    }


    /**
     * With no stored token, the empty string fails to deserialize and null is returned. The result
     * is cast to Token, so this key must only ever hold a serialized Token.
     */
    public Token getToken() {
        String tokenStr = mPreferences.getString(KEY_TOKEN, "");
        return (Token) deSerialization(tokenStr);
    }

    /**
     * The token must be Serializable. Otherwise serialize catches the failure and returns null,
     * and that null is what gets written.
     */
    public void saveToken(Token token) {
        String tokenStr = serialize(token);
        mPreferences.edit().putString(KEY_TOKEN, tokenStr).apply();
    }

    /**
     * After removal, getToken returns null.
     */
    public void delToken() {
        mPreferences.edit().remove(KEY_TOKEN).apply();
    }

    /**
     * Uses the same scheme as the token. Returns null when nothing is stored or the data cannot be
     * read back.
     */
    public RxInfo getRxInfo() {
        return (RxInfo) deSerialization(mPreferences.getString(KEY_RX_INFO, ""));
    }

    public void setKeyRxInfo(RxInfo info) {
        mPreferences.edit().putString(KEY_RX_INFO, serialize(info)).apply();
    }

    public void saveCanUse3gDownload(boolean canDownload) {
        mPreferences.edit().putBoolean(KEY_CAN_3G_DOWNLOAD, canDownload).apply();
    }

    public boolean getCanUse3gDownload() {
        return mPreferences.getBoolean(KEY_CAN_3G_DOWNLOAD, false);
    }

    /**
     * ISO-8859-1 maps each byte 0 to 255 to exactly one char, so no byte is lost on the way to a
     * String. URL encoding then writes each such char as UTF-8 escapes: a byte 0xE9 becomes char é
     * and then "%C3%A9".
     */
    private String serialize(Object object) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            String serStr = byteArrayOutputStream.toString("ISO-8859-1");
            String string = URLEncoder.encode(serStr, "UTF-8");
            objectOutputStream.close();
            byteArrayOutputStream.close();
            return string;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * First decodes the escapes back to chars, then ISO-8859-1 turns each char back into its
     * original byte. An empty or damaged string makes ObjectInputStream throw an IOException, and
     * an unknown class throws ClassNotFoundException. Both cases give null.
     */
    private Object deSerialization(String str) {
        try {
            String redStr = URLDecoder.decode(str, "UTF-8");

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redStr.getBytes(StandardCharsets.ISO_8859_1));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Object o = objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return o;
        } catch (ClassNotFoundException | IOException e) {
        }
        return null;
    }

    public String getHomeData() {
        return mPreferences.getString(HOME_DATA, "");
    }

    public void cacheHomePageData(String data) {
        mPreferences.edit().putString(HOME_DATA, data).apply();
    }

    /**
     * 0 means no time has been stored yet.
     */
    public long getHomeDataTime() {
        return mPreferences.getLong(HOME_DARA_TIME, 0);
    }

    public void cacheHomePageDataTime(long time) {
        mPreferences.edit().putLong(HOME_DARA_TIME, time).apply();
    }


    public boolean getProtocol() {
        return mPreferences.getBoolean(KEY_PROTOCOL_DIALOG, false);
    }

    public void saveProtocol(boolean readIt) {
        mPreferences.edit().putBoolean(KEY_PROTOCOL_DIALOG, readIt).apply();
    }

    public int getLastVersion() {
        return mPreferences.getInt(KEY_LAST_VERSION, 0);
    }

    public void saveLastVersion(int lastVersion) {
        mPreferences.edit().putInt(KEY_LAST_VERSION, lastVersion).apply();
    }

    /**
     * Returns -1 until a platform id is saved.
     */
    public int getPlatformId() {
        return mPreferences.getInt(PLATFORM_ID, -1);
    }

    public void savePlatformId(int platformId) {
        mPreferences.edit().putInt(PLATFORM_ID, platformId).apply();
    }

    /**
     * Defaults differ by switch. Register, first login, login face check, face check while
     * learning and auto play next default to true. User type, learn in order, verification-code
     * login and ID card upload default to false.
     */
    public boolean isEnableRegister() {
        return mPreferences.getBoolean(ENABLE_REGISTER, true);
    }

    public void setEnableRegister(boolean enableRegister) {
        mPreferences.edit().putBoolean(ENABLE_REGISTER, enableRegister).apply();
    }

    public boolean isFirstLogin() {
        return mPreferences.getBoolean(FIRST_LOGIN, true);
    }

    public void setFirstLogin(boolean firstLogin) {
        mPreferences.edit().putBoolean(FIRST_LOGIN, firstLogin).apply();
    }

    public boolean isEnableLoginVerifyFace() {
        return mPreferences.getBoolean(LOGIN_VERIFY_FACE, true);
    }

    public void setEnableLoginVerifyFace(boolean enableLoginVerifyFace) {
        mPreferences.edit().putBoolean(LOGIN_VERIFY_FACE, enableLoginVerifyFace).apply();
    }


    /**
     * Returns 0 until saveUserInfoRecordVersion stores a value.
     */
    public int getUserInfoRecordVersion(){
        return mPreferences.getInt(KEY_USER_INFO_RECORD_VERSION,0);
    }

    public void setEnableVerifyFace(boolean enableVerifyFace) {
        mPreferences.edit().putBoolean(ENABLE_VERIFY_FACE, enableVerifyFace).apply();
    }

    public boolean isEnableVerifyFace() {
        return mPreferences.getBoolean(ENABLE_VERIFY_FACE, true);
    }

    public void setEnableAutoPlayNext(boolean enable) {
        mPreferences.edit().putBoolean(ENABLE_AUTO_PLAY_NEXT, enable).apply();
    }

    public boolean isEnableAutoPlayNext() {
        return mPreferences.getBoolean(ENABLE_AUTO_PLAY_NEXT, true);
    }

    public void setEnableUserType(boolean enableUserType) {
        mPreferences.edit().putBoolean(ENABLE_USER_TYPE, enableUserType).apply();
    }

    public boolean isEnableUserType() {
        return mPreferences.getBoolean(ENABLE_USER_TYPE, false);
    }

    public void setLearnInOrder(boolean learnInOrder) {
        mPreferences.edit().putBoolean(LEARN_IN_ORDER, learnInOrder).apply();
    }

    public boolean isLearnInOrder() {
        return mPreferences.getBoolean(LEARN_IN_ORDER, false);
    }

    public void setEnableVerificationCodeLogin(boolean enable) {
        mPreferences.edit().putBoolean(ENABLE_VERIFICATION_CODE_LOGIN, enable).apply();
    }

    public boolean isEnableVerificationCodeLogin() {
        return mPreferences.getBoolean(ENABLE_VERIFICATION_CODE_LOGIN, false);
    }

    public void setEnableUploadIdCard(boolean enable) {
        mPreferences.edit().putBoolean(ENABLE_UPLOAD_ID_CARD, enable).apply();
    }

    public boolean isEnableUploadIdCard() {
        return mPreferences.getBoolean(ENABLE_UPLOAD_ID_CARD, false);
    }

    public void saveUserInfoRecordVersion(int version){
         mPreferences.edit().putInt(KEY_USER_INFO_RECORD_VERSION,version).apply();
    }

}
