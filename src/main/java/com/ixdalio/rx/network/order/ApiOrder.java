/*
 * Sends the order requests of the pay flow to one fixed base URL and hands each answer to a
 * caller's listener. Every public method gets an Api from Network.INSTANCE.load for SPECIAL_URL,
 * calls one Api method and enqueues the resulting Call with an RxCallback, so each method returns
 * before the answer arrives. The callbacks unwrap the answer model before passing it on: the
 * created order's data, the pay-info string or the order list, while plain status calls go through
 * RxCallback.base. The orderId and platformId returned by the add calls are the same values the
 * pay-info calls take.
 */
package com.ixdalio.rx.network.order;

import com.ixdalio.rx.network.BaseModel;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.callback.RxCallback;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Orders: create a course, plan or plan-course order, fetch its Alipay or WeChat pay info, pay a
 * plan with an activation card, list the user's orders by status, cancel and delete them.
 */
public class ApiOrder {

    /**
     * Base URL that every relative path in Api is resolved against; with Retrofit that resolution
     * needs the trailing slash kept.
     */
    private static final String SPECIAL_URL = "https://api.example/order/";

    /**
     * Creates a course order. onSuccess gets the answer's data exactly as parsed, so it is null
     * when the answer carries no data field.
     */
    public static void addCourseOrder(String loginName, String courseId, String institution,
                                      final Network.OnResponseModelListener<AddCourseOrderModel.OrderModel> listener) {
        // load yields an Api for this base URL; a Retrofit Call sends nothing until enqueue is
        // called on it.
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .addCourseOrder(loginName, courseId, institution)
                .enqueue(new RxCallback<AddCourseOrderModel>() {
                    @Override
                    protected void onResponse(AddCourseOrderModel model) {
                        listener.onSuccess(model.getData());
                    }

                    // RxCallback's failures are forwarded with their code and message unchanged.
                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * Creates an order for a whole plan; the order's id, number, price and platform reach the
     * listener through planOrderCallback, which addPlanCourseOrder shares.
     */
    public static void addPlanOrder(String loginName, String planId,
                                    final Network.OnResponseModelListener<AddPlanOrderModel.OrderModel> listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .addPlanOrder(loginName, planId)
                .enqueue(planOrderCallback(listener));
    }

    /**
     * Creates an order for one course within a plan on the given platform. The answer has the same
     * shape as addPlanOrder, so the same callback unwraps it.
     */
    public static void addPlanCourseOrder(String loginName, String platformId, String planId, String courseId,
                                          final Network.OnResponseModelListener<AddPlanOrderModel.OrderModel> listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .addPlanCourseOrder(loginName, platformId, planId, courseId)
                .enqueue(planOrderCallback(listener));
    }

    /**
     * Fetches the Alipay pay string of an existing order; payInfoCallback turns a missing string
     * into an empty one, so this path never hands the listener null.
     */
    public static void aliPayInfo(String loginName, String orderId, String platformId,
                                  final Network.OnResponseStringListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .aliPayInfo(loginName, orderId, platformId)
                .enqueue(payInfoCallback(listener));
    }

    /**
     * WeChat counterpart of aliPayInfo: same query values, answer model and callback, but a
     * different path.
     */
    public static void weChatPayInfo(String loginName, String orderId, String platformId,
                                     final Network.OnResponseStringListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .weChatPayInfo(loginName, orderId, platformId)
                .enqueue(payInfoCallback(listener));
    }

    /**
     * Pays a plan with an activation card's number and code instead of a pay service; only success
     * or failure comes back, through RxCallback.base.
     */
    public static void cardPay(String loginName, String planId, String cardNo, String activationCode,
                               final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .cardPay(loginName, planId, cardNo, activationCode)
                .enqueue(RxCallback.base(listener));
    }

    /**
     * orderStatus: -1 all, 0 unpaid, 1 paid, 2 cancelled; pages are numbered from 1.
     */
    public static void list(String loginName, int orderStatus, int page,
                            final Network.OnResponseListListener<OrderListModel.ListModel> listener) {
        // page is sent as the page_offset query and Network.PAGE_SIZE as page_size, so callers
        // cannot choose the page size.
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .list(loginName, orderStatus, page, Network.PAGE_SIZE)
                .enqueue(new RxCallback<OrderListModel>() {
                    @Override
                    protected void onResponse(OrderListModel model) {
                        // The list is passed as parsed, so a missing list arrives as null rather
                        // than empty.
                        listener.onSuccess(model.getList());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        listener.onFailure(code, message);
                    }
                });
    }

    /**
     * Cancels an order; type is sent exactly as given, and the listener learns only success or
     * failure.
     */
    public static void cancelOrder(String loginName, String orderId, String type,
                                   final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .cancelOrder(loginName, orderId, type)
                .enqueue(RxCallback.base(listener));
    }

    /**
     * Deletes by order id alone; unlike every other call here, no login name is sent.
     */
    public static void deleteOrder(String orderId, final Network.OnResponseBaseListener listener) {
        Network.INSTANCE
                .load(Api.class, SPECIAL_URL)
                .deleteOrder(orderId)
                .enqueue(RxCallback.base(listener));
    }

    /**
     * Shared unwrapping for both plan-order calls. onSuccess gets data, which may be null, and
     * failures pass through untouched.
     */
    private static RxCallback<AddPlanOrderModel> planOrderCallback(
            final Network.OnResponseModelListener<AddPlanOrderModel.OrderModel> listener) {
        return new RxCallback<AddPlanOrderModel>() {
            @Override
            protected void onResponse(AddPlanOrderModel model) {
                listener.onSuccess(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        };
    }

    /**
     * Shared by both pay-info calls: it unwraps the pay string and replaces a null one with an
     * empty string before the listener sees it.
     */
    private static RxCallback<PayInfoModel> payInfoCallback(final Network.OnResponseStringListener listener) {
        return new RxCallback<PayInfoModel>() {
            @Override
            protected void onResponse(PayInfoModel model) {
                listener.onSuccess(model.getData() == null ? "" : model.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        };
    }

    /**
     * Retrofit service: POST methods send form-encoded fields in the body, GET methods send query
     * parameters, and each path is relative to SPECIAL_URL.
     */
    interface Api {
        @FormUrlEncoded
        @POST("add_course_order")
        Call<AddCourseOrderModel> addCourseOrder(@Field("login_name") String loginName,
                                                 @Field("course_id") String courseId,
                                                 @Field("institution") String institution);

        @FormUrlEncoded
        @POST("add_plan_order")
        Call<AddPlanOrderModel> addPlanOrder(@Field("login_name") String loginName,
                                             @Field("plan_id") String planId);

        @FormUrlEncoded
        @POST("add_plan_course_order")
        Call<AddPlanOrderModel> addPlanCourseOrder(@Field("login_name") String loginName,
                                                   @Field("platform_id") String platformId,
                                                   @Field("plan_id") String planId,
                                                   @Field("course_id") String courseId);

        /**
         * Pay-info requests are GETs, so the login name, order id and platform id travel in the
         * URL query.
         */
        @GET("alipay_info")
        Call<PayInfoModel> aliPayInfo(@Query("login_name") String loginName,
                                      @Query("order_id") String orderId,
                                      @Query("platform_id") String platformId);

        @GET("wechat_pay_info")
        Call<PayInfoModel> weChatPayInfo(@Query("login_name") String loginName,
                                         @Query("order_id") String orderId,
                                         @Query("platform_id") String platformId);

        /**
         * The card number and activation code go as form fields in the POST body, not in the URL.
         */
        @FormUrlEncoded
        @POST("card_pay")
        Call<BaseModel> cardPay(@Field("login_name") String loginName,
                                @Field("plan_id") String planId,
                                @Field("card_no") String cardNo,
                                @Field("activation_code") String activationCode);

        @GET("list")
        Call<OrderListModel> list(@Query("login_name") String loginName,
                                  @Query("status") int orderStatus,
                                  @Query("page_offset") int page,
                                  @Query("page_size") int pageSize);

        /**
         * The order id goes out under the field name id, as it does in deleteOrder.
         */
        @FormUrlEncoded
        @POST("cancel")
        Call<BaseModel> cancelOrder(@Field("login_name") String loginName,
                                    @Field("id") String orderId,
                                    @Field("type") String type);

        @FormUrlEncoded
        @POST("delete")
        Call<BaseModel> deleteOrder(@Field("id") String orderId);
    }
}
