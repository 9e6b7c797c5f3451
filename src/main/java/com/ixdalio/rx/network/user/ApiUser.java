/*
 * Wraps the user-account endpoints of a remote HTTP API in static methods that take a caller's
 * listener and return at once. Each public method may first shape its arguments, for example by
 * hashing passwords, building multipart parts or fixing the page size. It then gets a Retrofit
 * service for the nested Api interface through Network.INSTANCE.load and starts the call with
 * enqueue. The reply is converted inside an RxCallback. Successful replies reach the listener
 * whole or unwrapped to their user info or list, and most failures reach the listener's onError as
 * one joined "code message" string.
 */
package com.ixdalio.rx.network.user;

import android.content.Context;
import android.text.TextUtils;

import com.ixdalio.rx.network.BaseModel;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.Util;
import com.ixdalio.rx.network.callback.RxCallback;
import com.ixdalio.rx.network.common.Comment;
import com.ixdalio.rx.network.common.CommentModel;
import com.ixdalio.rx.network.course.CourseCategoryModel;
import com.ixdalio.rx.network.course.CourseEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Holds only static methods and one constant, with no instance state.
 */
public class ApiUser {

    /**
     * Passed as the second argument to load by every method except platformIds, myCourse,
     * myClasses, myFavorCourses and myTopicComments, which use load's one-argument form.
     */
    private static final String SPECIAL_URL = "https://api.example/user/";

    /**
     * Fetches the platform list and hands the model over whole. On failure it calls the listener's
     * onFailure with code and message kept apart, rather than joining them for onError as most
     * methods here do.
     */
    public static void platformIds(final Network.OnResponseModelListener<PlatformIdModel> listener) {
        Network.INSTANCE
                .load(ApiUser.Api.class)
                .platformIds()
                .enqueue(new RxCallback<PlatformIdModel>() {
                    @Override
                    public void onResponse(PlatformIdModel model) {
                        listener.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    public static void signUp(String loginName, String nickName, String password, String smsCode,
                              final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        // Sign-up always hashes, unlike signIn, so even a 32-character password is hashed.
        // Locale.ENGLISH keeps the upper-casing the same whatever the device locale is.
        String pwdMd5 = Util.md5(password).toUpperCase(Locale.ENGLISH);
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .signUp(loginName, nickName, pwdMd5, smsCode)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        // Only the nested user info is handed on, so the listener never sees the
                        // rest of the UserModel; info is the one user call that passes the whole
                        // model.
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Joins code and message with a space, e.g. code 401 and message "expired"
                        // reach the listener as "401 expired", so the two can no longer be read
                        // apart.
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Callers may pass either a plain password or a stored hash, because the password is
     * normalised before the request is sent.
     */
    public static void signIn(String platformId, String loginName, String smsCode, String password,
                              final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        // Hash plain passwords; a 32-character value is taken as an already hashed one
        if (!TextUtils.isEmpty(password) && password.length() != 32) {
            // Example: "secret" (6 characters) is replaced by the upper-cased Util.md5 result. A
            // null or empty password skips this step, since TextUtils.isEmpty treats both as
            // empty, and is sent as given.
            password = Util.md5(password).toUpperCase(Locale.ENGLISH);
        }
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .signIn(platformId, loginName, smsCode, password)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Each update wrapper fills exactly one optional slot of updateInfo and leaves the others as
     * "". updateInfo drops those empty slots, so only login_name and that one value go out.
     */
    public static void updateNickName(String loginName, String nickName,
                                      final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        // After loginName the slot order is nickName, signature, sex, tags, avatarPath, the four
        // picture values, then userType. Moving a value by one slot sends it under another part
        // name.
        updateInfo(loginName,
                nickName, "", "",
                "", "",
                "", "",
                "", "",
                "",
                listener);
    }

    /**
     * Fills only the second optional slot, signature.
     */
    public static void updateSignature(String loginName, String signature,
                                       final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        updateInfo(loginName,
                "", signature, "",
                "", "",
                "", "",
                "", "",
                "",
                listener);
    }

    /**
     * The sex value is sent as the given string, with no check on its content.
     */
    public static void updateSex(String loginName, String sex,
                                 final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        updateInfo(loginName,
                "", "", sex,
                "", "",
                "", "",
                "", "",
                "",
                listener);
    }

    /**
     * Tags travel as one string, so any joining of several tags is up to the caller.
     */
    public static void updateTags(String loginName, String tags,
                                  final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        updateInfo(loginName,
                "", "", "",
                tags, "",
                "", "",
                "", "",
                "",
                listener);
    }

    /**
     * avatarPath is a local file path; updateInfo uploads that file as the avatar part instead of
     * sending the path text.
     */
    public static void updateAvatar(String loginName, String avatarPath,
                                    final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        updateInfo(loginName,
                "", "", "",
                "", avatarPath,
                "", "",
                "", "",
                "",
                listener);
    }

    /**
     * Builds one multipart update_user request: a text part for each non-empty field plus an
     * optional file part. Every null or empty argument other than loginName is left out, so the
     * server receives only the fields meant to change.
     */
    public static void updateInfo(String loginName, String nickName, String signature, String sex,
                                  String tags, String avatarPath, String passportPhotoUrl, String commonPictureUrl,
                                  String graduationPic, String bookResidenceUrl, String userType,
                                  final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        // Keys become part names through @PartMap, so they must match what update_user expects. A
        // HashMap gives the parts no fixed order.
        Map<String, RequestBody> params = new HashMap<>();
        // login_name is added without a check, so every request carries it, even when it is empty.
        params.put("login_name", RequestBody.create(MultipartBody.FORM, loginName)); // 登录名
        if (!TextUtils.isEmpty(nickName)) params.put("nick_name", RequestBody.create(MultipartBody.FORM, nickName)); // 昵称
        if (!TextUtils.isEmpty(signature)) params.put("signature", RequestBody.create(MultipartBody.FORM, signature)); // 个性签名
        if (!TextUtils.isEmpty(sex)) params.put("sex", RequestBody.create(MultipartBody.FORM, sex)); // 性别
        if (!TextUtils.isEmpty(tags)) params.put("tags", RequestBody.create(MultipartBody.FORM, tags)); // 标签名
        // Stays null when no path is given, and Retrofit then leaves the avatar part out of the
        // body.
        MultipartBody.Part avatar = null;
        if (!TextUtils.isEmpty(avatarPath)) {
            // The upload's filename is the last path element, e.g. "/data/x/me.jpg" is sent as
            // filename "me.jpg" under part name "avatar".
            File avatarFile = new File(avatarPath);
            // OkHttp reads the file content when the request body is written, not at this line.
            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, avatarFile);
            avatar = MultipartBody.Part.createFormData("avatar", avatarFile.getName(), requestFile);
        }

        // These four picture values are sent as text parts, not files; only the avatar is uploaded
        // as a file.
        if (!TextUtils.isEmpty(passportPhotoUrl)) {
            params.put("passportPhotoUrl", RequestBody.create(MultipartBody.FORM, passportPhotoUrl));
        }
        if (!TextUtils.isEmpty(commonPictureUrl)) {
            params.put("commonPictureUrl", RequestBody.create(MultipartBody.FORM, commonPictureUrl));
        }
        if (!TextUtils.isEmpty(graduationPic)) {
            params.put("graduationPic", RequestBody.create(MultipartBody.FORM, graduationPic));
        }
        if (!TextUtils.isEmpty(bookResidenceUrl)) {
            params.put("bookResidenceUrl", RequestBody.create(MultipartBody.FORM, bookResidenceUrl));
        }
        // userType, the last optional field, is also sent only when it is non-empty.
        if (!TextUtils.isEmpty(userType)) {
            params.put("userType", RequestBody.create(MultipartBody.FORM, userType));
        }
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .updateInfo(params, avatar)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Both passwords are always hashed and upper-cased, so callers must pass plain text. An
     * already hashed value would be hashed a second time, because there is no length test as in
     * signIn.
     */
    public static void updatePassword(String loginName, String oldPassword, String newPassword,
                                      final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .updatePassword(loginName,
                        Util.md5(oldPassword).toUpperCase(Locale.ENGLISH),
                        Util.md5(newPassword).toUpperCase(Locale.ENGLISH))
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Reply handling matches the other account updates: user info on success, and a joined "code
     * message" string on failure.
     */
    public static void updatePlatform(String loginName, String platformId,
                                      final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .updatePlatform(loginName, platformId)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Passes the full UserModel to the listener instead of its getUserInfo part.
     */
    public static void info(String loginName, final Network.OnResponseModelListener<UserModel> listener) {
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .info(loginName)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * page is sent as page_offset with a fixed page_size of 10, e.g. page 2 sends page_offset=2
     * and page_size=10. The listener gets only the model's list.
     */
    public static void myCourse(String loginName, int page, final Network.OnResponseListListener<CourseEntity> listener) {
        Network.INSTANCE
                .load(Api.class)
                .myCourses(loginName, "016003", page, 10)
                .enqueue(new RxCallback<MineCourseModel>() {
                    @Override
                    public void onResponse(MineCourseModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Same endpoint and paging as myCourse; only the goodsType code differs, 016005 instead of
     * 016003.
     */
    public static void myClasses(String loginName, int page, final Network.OnResponseListListener<CourseEntity> listener) {
        Network.INSTANCE
                .load(Api.class)
                .myCourses(loginName, "016005", page, 10)
                .enqueue(new RxCallback<MineCourseModel>() {
                    @Override
                    public void onResponse(MineCourseModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Favourite courses use their own endpoint with no goodsType, still ten per page.
     */
    public static void myFavorCourses(String loginName, int page, final Network.OnResponseListListener<CourseEntity> listener) {
        Network.INSTANCE
                .load(Api.class)
                .myFavorCourses(loginName, page, 10)
                .enqueue(new RxCallback<MineCourseModel>() {
                    @Override
                    public void onResponse(MineCourseModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Returns comments rather than courses, parsed into CommentModel, ten per page.
     */
    public static void myTopicComments(String loginName, int page, final Network.OnResponseListListener<Comment> listener) {
        Network.INSTANCE
                .load(Api.class)
                .myTopicComments(loginName, page, 10)
                .enqueue(new RxCallback<CommentModel>() {
                    @Override
                    public void onResponse(CommentModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Posts to clock_in with only the login name. Any reply that reaches onResponse counts as
     * success, and the model's contents are not read.
     */
    public static void blockIn(String loginName, final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .clockIn(loginName)
                .enqueue(new RxCallback<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel model) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Sends the mobile number together with smsCode. The reply is unwrapped to user info, like the
     * other account updates.
     */
    public static void bindMobile(String loginName, String mobile, String smsCode,
                                  final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        Network.INSTANCE
                .load(ApiUser.Api.class, SPECIAL_URL)
                .bindMobile(loginName, mobile, smsCode)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Same fields and reply handling as bindMobile, but posts to update_mobile.
     */
    public static void updateMobile(String loginName, String mobile, String smsCode,
                                    final Network.OnResponseModelListener<UserModel.UserInfoModel> listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .updateMobile(loginName, mobile, smsCode)
                .enqueue(new RxCallback<UserModel>() {
                    @Override
                    public void onResponse(UserModel model) {
                        listener.onSuccess(model.getUserInfo());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Sends the value of Util.getDeviceId(context) as deviceId; no login name is part of this
     * request.
     */
    public static void courseCategories(Context context,
                                        final Network.OnResponseListListener<CourseCategoryModel.ListModel> listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .courseCategories(Util.getDeviceId(context))
                .enqueue(new RxCallback<CourseCategoryModel>() {
                    @Override
                    public void onResponse(CourseCategoryModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Takes no parameters and returns titles as CourseCategoryModel.ListModel items, the same type
     * that courseCategories yields.
     */
    public static void titleList(final Network.OnResponseListListener<CourseCategoryModel.ListModel> listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .titleList()
                .enqueue(new RxCallback<CourseCategoryModel>() {
                    @Override
                    public void onResponse(CourseCategoryModel model) {
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    public static void saveUserTitle(Context context, String deviceId, String titleId,
                                     final Network.OnResponseBaseListener listener) {
        // categories is passed as "". Retrofit omits only null fields, so the request still
        // carries an empty categories field.
        saveCourseCategories(context, deviceId, titleId, "", listener);
    }

    public static void saveUserCourseCategories(Context context, String deviceId, String categories,
                                                final Network.OnResponseBaseListener listener) {
        // titleId is passed as "", which is still sent as an empty field.
        saveCourseCategories(context, deviceId, "", categories, listener);
    }

    /**
     * 设置用户职称和课程分类
     */
    private static void saveCourseCategories(Context context, String deviceId, String titleId, String categories,
                                             final Network.OnResponseBaseListener listener) {
        // Both save wrappers go through this one request, and success needs nothing from the reply
        // body.
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .saveCourseCategories(Util.getDeviceId(context), titleId, categories)
                .enqueue(new RxCallback<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel model) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onError(code + " " + message);
                    }
                });
    }

    /**
     * Unlike the earlier calls, this one checks the status inside a parsed reply, and it tolerates
     * a null listener.
     */
    public static void verificationCode(String smsCode, String mobile, String type, final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .verificationCode(smsCode, mobile, type)
                .enqueue(new RxCallback<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel model) {
                        // A null listener turns the callback into a no-op; onFailure below checks
                        // for null the same way.
                        if (listener != null) {
                            // A reply that parses still fails unless its status is 0, e.g. status
                            // 2 with message "wrong code" reaches onFailure(2, "wrong code").
                            if (model.getStatus() == 0) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure(model.getStatus(), model.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Transport or HTTP failures keep code and message as separate arguments
                        // instead of joining them.
                        if (listener != null) {
                            listener.onFailure(code, message);
                        }
                    }
                });
    }

    /**
     * Success again requires status 0 in the reply, as in verificationCode.
     */
    public static void resetPassword(String newPassword, String mobile, final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .resetPassword(newPassword, mobile)
                .enqueue(new RxCallback<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel model) {
                        if (listener != null) {
                            if (model.getStatus() == 0) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure(model.getStatus(), model.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The listener must be non-null on this path, because it is called here
                        // without the check used in onResponse.
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * Each image and its data are sent as url-encoded string fields rather than multipart parts. A
     * non-zero status in the reply goes to onFailure with the server's message.
     */
    public static void submitIdCard(String frontImage, String frontData, String backImage, String backData, final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .submitIdCard(frontImage, frontData, backImage, backData)
                .enqueue(new RxCallback<BaseModel>() {
                    @Override
                    public void onResponse(BaseModel model) {
                        if (listener != null) {
                            if (model.getStatus() == 0) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure(model.getStatus(), model.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * Retrofit service interface; every path is relative, so each resolves against whichever base
     * URL load gives the service.
     */
    interface Api {
        /**
         * Plain GET with no parameters, parsed into PlatformIdModel.
         */
        @GET("webPlatformList")
        Call<PlatformIdModel> platformIds();

        /**
         * The fields go as a url-encoded body, and Retrofit omits any field whose argument is
         * null.
         */
        @FormUrlEncoded
        @POST("sign_in")
        Call<UserModel> signIn(@Field("id") String id,
                               @Field("login_name") String loginName,
                               @Field("code") String code,
                               @Field("password") String password);

        /**
         * The code field is named sms_code here but code in sign_in.
         */
        @FormUrlEncoded
        @POST("sign_up")
        Call<UserModel> signUp(@Field("login_name") String loginName,
                               @Field("nick_name") String nickName,
                               @Field("password") String password,
                               @Field("sms_code") String smsCode);

        /**
         * Multipart, so the text parts and the avatar file travel in one body. params supplies the
         * named parts, and avatar may be null.
         */
        @Multipart
        @POST("update_user")
        Call<UserModel> updateInfo(@PartMap Map<String, RequestBody> params,
                                   @Part MultipartBody.Part avatar);

        /**
         * Receives values that updatePassword has already hashed.
         */
        @FormUrlEncoded
        @POST("change_password")
        Call<UserModel> updatePassword(@Field("login_name") String loginName,
                                       @Field("old_pass") String oldPassword,
                                       @Field("new_pass") String newPassword);

        @FormUrlEncoded
        @POST("switch_platform")
        Call<UserModel> updatePlatform(@Field("login_name") String loginName,
                                       @Field("platform_id") String platformId);

        /**
         * login_name travels in the query string, not in a body.
         */
        @GET("my_info")
        Call<UserModel> info(@Query("login_name") String loginName);

        /**
         * Shared by myCourse and myClasses, which differ only in goodsType.
         */
        @GET("my_courses")
        Call<MineCourseModel> myCourses(@Query("login_name") String loginName,
                                        @Query("goodsType") String goodsType,
                                        @Query("page_offset") int pageOffset,
                                        @Query("page_size") int pageSize);

        @GET("my_favor_course")
        Call<MineCourseModel> myFavorCourses(@Query("login_name") String loginName,
                                             @Query("page_offset") int pageOffset,
                                             @Query("page_size") int pageSize);

        @GET("my_topic_comments")
        Call<CommentModel> myTopicComments(@Query("login_name") String loginName,
                                           @Query("page_offset") int pageOffset,
                                           @Query("page_size") int pageSize);

        /**
         * The reply is read only as a BaseModel, with no user data.
         */
        @FormUrlEncoded
        @POST("clock_in")
        Call<BaseModel> clockIn(@Field("login_name") String loginName);

        @FormUrlEncoded
        @POST("bind_mobile")
        Call<UserModel> bindMobile(@Field("login_name") String loginName,
                                   @Field("mobile") String mobile,
                                   @Field("sms_code") String smsCode);

        @FormUrlEncoded
        @POST("update_mobile")
        Call<UserModel> updateMobile(@Field("login_name") String loginName,
                                     @Field("mobile") String mobile,
                                     @Field("sms_code") String smsCode);

        /**
         * Callers always supply both titleId and categories, using "" for the one they do not set.
         */
        @FormUrlEncoded
        @POST("saveCourseCategories")
        Call<BaseModel> saveCourseCategories(@Field("deviceId") String deviceId,
                                             @Field("titleId") String titleId,
                                             @Field("categories") String categories);

        /**
         * deviceId travels in the query string.
         */
        @GET("courseCategories")
        Call<CourseCategoryModel> courseCategories(@Query("deviceId") String deviceId);

        @GET("titleList")
        Call<CourseCategoryModel> titleList();

        /**
         * type is forwarded unchanged from verificationCode.
         */
        @FormUrlEncoded
        @POST("verifySmsCode")
        Call<BaseModel> verificationCode(@Field("smsCode") String smsCode,
                                         @Field("mobile") String mobile,
                                         @Field("type") String type);

        /**
         * Field names here are camelCase, unlike the login_name style of most other endpoints, so
         * they must be kept as written.
         */
        @FormUrlEncoded
        @POST("resetPassword")
        Call<BaseModel> resetPassword(@Field("newPassword") String newPassword,
                                      @Field("mobile") String mobile);

        /**
         * The path has an extra segment but no leading slash, so Retrofit appends it to the base
         * URL's path rather than to the host root.
         */
        @FormUrlEncoded
        @POST("appapi/setIdcardImage")
        Call<BaseModel> submitIdCard(@Field("frontImage") String frontImage,
                                     @Field("frontData") String frontData,
                                     @Field("backImage") String backImage,
                                     @Field("backData") String backData);
    }
}
