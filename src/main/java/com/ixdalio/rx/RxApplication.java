/*
 * Runs process-wide setup when the app starts and keeps state shared by the screens. onCreate
 * wires the network layer, payment, push, ads, media, X5 and question-bank modules to suppliers
 * that read the user and token only when called. A lifecycle callback tracks created activities
 * and the number of started ones; it sets isBack and quitTime when the app goes to the background,
 * and on the next resume it may open a full-screen ad. Static fields expose the context, token,
 * pending push content and background state to other classes, so onCreate must run before any of
 * them is read.
 */
package com.ixdalio.rx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.ixdalio.adsmodule.AdsModule;
import com.ixdalio.adsmodule.AdsUtil;
import com.ixdalio.mediakit.MediaKit;
import com.ixdalio.questionbank.QuestionBankKt;
import com.ixdalio.qx.R;
import com.ixdalio.qx.download.Download;
import com.ixdalio.rx.activity.AdActivity;
import com.ixdalio.rx.activity.WebActivity;
import com.ixdalio.rx.activity.WelcomeActivity;
import com.ixdalio.rx.entity.RxInfo;
import com.ixdalio.rx.message.MessageDispatcher;
import com.ixdalio.rx.network.Network;
import com.ixdalio.rx.network.NetworkConfig;
import com.ixdalio.rx.network.app.Token;
import com.ixdalio.rx.network.callback.RxCallback;
import com.ixdalio.rx.network.tangram.TangramApi;
import com.ixdalio.rx.payment.Payment;
import com.ixdalio.rx.push.Push;
import com.ixdalio.rx.push.PushMessageListener;
import com.ixdalio.rx.utils.DirUtils;
import com.ixdalio.rx.utils.NetUtil;
import com.ixdalio.rx.utils.PkgTool;
import com.ixdalio.rx.utils.PreferenceUtils;
import com.ixdalio.rx.utils.UserManager;
import com.ixdalio.rx.x5.X5;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import okhttp3.ResponseBody;

public class RxApplication extends Application {

    /**
     * Holds every live activity: pushed in onActivityCreated and removed in onActivityDestroyed.
     * It is null until onCreate assigns it.
     */
    public static Stack<Activity> activities;

    private static RxApplication context;
    /**
     * Cached in memory; getTokenId fills it from preferences the first time it is found null.
     */
    private static Token token;
    /**
     * Holds a push message that arrived while the app was not in the foreground, so the screen
     * launched for it can read it later.
     */
    private static String bDPushCustomContent = "";
    /**
     * True after the last started activity stops, outside the ad and welcome screens; the next
     * resume reads it and clears it.
     */
    public static boolean isBack;
    /**
     * Wall-clock millis when the app last went to the background, or 0 if it left from the ad or
     * welcome screen. AdActivity reads it to choose where to go next.
     */
    public static long quitTime;

    public static String getbDPushCustomContent() {
        return bDPushCustomContent;
    }

    public static void setbDPushCustomContent(String bDPushCustomContent) {
        RxApplication.bDPushCustomContent = bDPushCustomContent;
    }

    public static void setToken(Token token) {
        RxApplication.token = token;
    }

    /**
     * Returns "" when no token exists in memory or preferences. It is passed to NetworkConfig as a
     * method reference, so each request reads the current token.
     */
    public static String getTokenId() {
        if (RxApplication.token == null) {
            RxApplication.token = new PreferenceUtils(context).getToken();
        }

        return RxApplication.token != null ? RxApplication.token.getId() : "";
    }

    /**
     * Does a read-modify-write of the stored RxInfo. The login name is refreshed on every call,
     * and an empty or null timestamp leaves the stored value as it was.
     */
    public static void setRxInfo(String appealTimestamp, String cornerTimestamp) {
        PreferenceUtils preferenceUtils = new PreferenceUtils(context);
        RxInfo rxInfo = preferenceUtils.getRxInfo();
        if (rxInfo == null) {
            rxInfo = new RxInfo();
        }
        rxInfo.setLogin_name(UserManager.INSTANCE.getLoginName(context));
        if (!TextUtils.isEmpty(appealTimestamp))
            rxInfo.setAppeal_timestamp(appealTimestamp);

        if (!TextUtils.isEmpty(cornerTimestamp))
            rxInfo.setCorner_timestamp(cornerTimestamp);

        preferenceUtils.setKeyRxInfo(rxInfo);
    }


    /**
     * Uses the started/stopped counter to detect foreground and background; the created/destroyed
     * calls keep the activities stack in step.
     */
    private ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        private int onScreenActivityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            isBack = false;
            activities.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            onScreenActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

            // The ad screen never triggers itself, so returning to AdActivity cannot loop.
            if (isBack && !(activity instanceof AdActivity)) {
                isBack = false;
                // The threshold is 36,000,000 + 60,000 = 36,060,000 ms, that is 601 minutes. A
                // return 30 minutes after leaving shows no ad; one 11 hours later does.
                if (0 == quitTime || System.currentTimeMillis() - quitTime > 1000 * 60 * 600 + 1000 * 60) {
                    if (AdsUtil.INSTANCE.getFullscreenAd().size() > 0) {
                        Intent intent = new Intent(activity, AdActivity.class);
                        // NEW_TASK is set because startActivity is called on the Application, not
                        // on an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_enter, R.anim.activity_out);
                    } else {
                        //如果没有广告 就重新申请广告
                        WelcomeActivity.Companion.getAdByNet(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

            // When the count reaches 0, no activity is visible and the app counts as backgrounded.
            // The reset to 0 keeps the counter from going negative.
            if (--onScreenActivityCount < 1) {//当计数为0时，认为进入了后台
                onScreenActivityCount = 0;
                isBack = true;
                // Leaving from the ad or welcome screen clears the background state, so no ad is
                // shown on return.
                if (activity instanceof AdActivity || activity instanceof WelcomeActivity) {
                    quitTime = 0;
                    isBack = false;
                } else {
                    quitTime = System.currentTimeMillis();
                }


            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the secondary dex files load before onCreate or any class
        // from them is used.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set first: the suppliers, listeners and getTokenId below all read the static
        // context.
        RxApplication.context = this;

        activities = new Stack<>();

        Log.i("RxApplication", "onCreate");
        PreferenceUtils preferenceUtils = new PreferenceUtils(this);
        NetworkConfig config = new NetworkConfig();
        // The same platform id goes to preferences and to GlobalCache; the default request args
        // read it from GlobalCache.
        preferenceUtils.savePlatformId(69);
        GlobalCache.Companion.getInstance().setPlatformId(69);
        // Passed as a supplier rather than a value, so a token set or loaded later is still used.
        config.setToken(RxApplication::getTokenId);
        config.setSharedPreferencesForApi(() -> getSharedPreferences("cacheForApi", Context.MODE_PRIVATE));
        config.setCacheFile(() -> new File(getApplicationContext().getExternalCacheDir(), "api"));
        config.setNetworkAvailable(() -> NetUtil.isNetworkAvalibleService(getApplicationContext()));
        // Runs for each request. It sends the current user id under both "user_id" and "userId",
        // together with the platform id.
        config.setDefaultArgs(() -> {
            String userId = UserManager.INSTANCE.getUserId(context);
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("user_id", userId);
            hashMap.put("userId", userId);
            hashMap.put("webPlatformId", String.valueOf(GlobalCache.Companion.getInstance().getPlatformId()));
            return hashMap;
        });
        Network.INSTANCE.setNetworkConfig(config);
        // Page events are ignored. A customer-service click opens the consultation H5 page in
        // WebActivity, with NEW_TASK because it starts from the Application context.
        Payment.setCustomerServeiceInterface(new Payment.PaymentCustomerServeiceInterface() {
            @Override
            public void page(@NotNull String eventId, @org.jetbrains.annotations.Nullable String args, @org.jetbrains.annotations.Nullable String label) {
            }

            @Override
            public void click(@NotNull String eventId) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Url", Network.INSTANCE.getH5Url() + "/h5/app/consultation.html?from=payment");
                startActivity(intent);
            }

        });
        // Must come before initX5, which reads DirUtils.cacheDir.
        initDir();
        Download.init(this);
        FaceSDKManager.getInstance().initialize(context,
                "YOUR_FACE_LICENSE_ID", "idl-license.face-android");
        Push.registerMessageListener(new PushMessageListener() {
            @Override
            public void onMessage(String message) {
                //收到消息后判断是否在前台 不在前台就启动
                if (PkgTool.isRunningForeground(context)) {
                    if (!TextUtils.isEmpty(message)) {
                        MessageDispatcher.notificationMessage(context, message);
                    }
                } else {
                    RxApplication.setbDPushCustomContent(message);
                    Intent intent = new Intent(context.getApplicationContext(), WelcomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.getApplicationContext().startActivity(intent);
                }
            }

            @Override
            public void onPushInfoUpdated() {
                // Broadcasts "PUSH_ACTION" so registered receivers can react to updated push
                // registration info.
                context.sendBroadcast(new Intent("PUSH_ACTION"));
            }

            ;
        });
        AdsModule.setContextListener(() -> context);
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        /**
         * 配置媒体工具包
         */
        MediaKit.config(this);
        // Gives X5 a loader that fetches a path through TangramApi and streams the body with its
        // length. An exception while reading reports -1; a network failure passes its own code on.
        X5.INSTANCE.initX5(this, new File(DirUtils.cacheDir, "x5"), (path, steamListener) ->
                Network.INSTANCE.load(TangramApi.Api.class).get(path).enqueue(new RxCallback<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody responseBody) {
                        try {
                            steamListener.success(responseBody.byteStream(), responseBody.contentLength());
                        } catch (Exception e) {
                            steamListener.failed(-1);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        steamListener.failed(code);
                    }
                })
        );
        /**
         * 题库模块参数设置
         */

        QuestionBankKt.setUserId(() -> UserManager.INSTANCE.getUserId(this));
        // Each setter takes a supplier, so the question bank reads the current user data on every
        // call rather than a snapshot taken at startup.
        QuestionBankKt.setUserNickName(() -> UserManager.INSTANCE.getNickName(this));
        QuestionBankKt.setUserAvatar(() -> UserManager.INSTANCE.getAvatarUrl(this));
        QuestionBankKt.setLogin(UserManager.INSTANCE::isLogin);
        QuestionBankKt.setAdClick((model, activity) -> {
            WelcomeActivity.Companion.adClick(model, activity);
            // The callback is typed to return a value, so null is returned after handing the click
            // to WelcomeActivity.
            return null;
        });
        QuestionBankKt.setAppApplication(() ->this);

    }

    /**
     * Points DirUtils at the external cache dir and at "rongxue" under the external files dir,
     * creating the latter if it is missing. A failed mkdirs is only logged, and the path is kept
     * anyway.
     */
    private void initDir() {
        File externalFilesDir = getExternalFilesDir(null);
        DirUtils.cacheDir = getExternalCacheDir();
        DirUtils.appFileDir = new File(externalFilesDir, "rongxue");
        if (!DirUtils.appFileDir.exists()) {
            if (!DirUtils.appFileDir.mkdirs()) {
                Log.d("RxApplication", "initDir: make appFileDir fail");
            }
        }
    }

    @Override
    public void onTerminate() {

        super.onTerminate();

        Log.i("[Application]", "onTerminate");


    }


    @Override
    public void onLowMemory() {

        super.onLowMemory();
        Log.i("[Application]", "onLowMemory");

    }


    @Override
    public void onTrimMemory(int level) {

        super.onTrimMemory(level);

        Log.i("[Application]", "onTrimMemory" + level);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Calls getResources only to force the font scale back to default before the superclass
        // handles the change.
        if (newConfig.fontScale != 1) {

            getResources();

        }
        super.onConfigurationChanged(newConfig);

    }


    /***
     *
     * Reset the font scale to default so text size does not follow the system font setting
     */

    @Override
    public Resources getResources() {

        Resources resources = super.getResources();

        Configuration configuration = resources.getConfiguration();

        // When the system font scale is not 1, a default Configuration is applied to these
        // resources. setToDefaults resets every field, not only fontScale.
        if (configuration.fontScale != 1) {

            Configuration newConfig = new Configuration();

            newConfig.setToDefaults();

            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());

        }

        return resources;

    }


}
