/*
 * Runs the app's main screen: a three-page ViewPager (course home, class list, user) switched by
 * the bottom navigation, with a popup ad overlay on top. onCreate inflates the binding and calls
 * initData. initData registers a receiver for login, logout and push broadcasts, dispatches any
 * pending push content, wires the navigation and the pager adapter, shows the ads and then
 * requests the remote app configuration. That configuration is stored into PreferenceUtils entry
 * by entry. The receiver stays registered until onDestroy, where isReg guards the unregister.
 */
package com.ixdalio.rx.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.adsmodule.AdsUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityMainBinding
import com.ixdalio.qx.download.Download
import com.ixdalio.rx.GlobalCache
import com.ixdalio.rx.RxApplication
import com.ixdalio.rx.adapter.AdAdapter
import com.ixdalio.rx.extensions.saveToFile
import com.ixdalio.rx.fragment.ClassListContainerFragment
import com.ixdalio.rx.fragment.TaoCourseHomeFragment
import com.ixdalio.rx.fragment.UserFragment
import com.ixdalio.rx.fragment.WebViewFragment
import com.ixdalio.rx.message.MessageDispatcher
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.ad.AdModel
import com.ixdalio.rx.network.app.ApiApp
import com.ixdalio.rx.network.app.AppConfig
import com.ixdalio.rx.network.user.ApiUser
import com.ixdalio.rx.push.Push
import com.ixdalio.rx.scan.ScanManager
import com.ixdalio.rx.utils.DisplayUtil
import com.ixdalio.rx.utils.PreferenceUtils
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * The same receiver object is kept so onDestroy can unregister exactly the instance that was
     * registered.
     */
    private var syncConfigChangeRecevier: SyncConfigChangeReceiver? = null
    private var isReg: Boolean = false
    private var webViewFragment: WebViewFragment? = null
    /**
     * Assigned in initData before showAds reads it with !!, so showAds must not run before that
     * assignment.
     */
    private var adEntities: List<AdModel>? = null
    private var isLogin: Boolean = false
    private var previousIndex = 0

    private var forceUploadIdCard: Boolean = false
    private var forceUploadCertification: Boolean = false//学历证书是否必传,true:必传；false:可不传

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparentForWindow(this)
        binding.homeBottomNavigation.itemIconTintList = null
        WelcomeActivity.initSyncConfig(this, false)
        initData()
    }


    /**
     * 获取课程列表url
     */
    private fun getClassUrl(): String {
        // Builds the H5 class-list route by appending user id, login name and platform id as path
        // segments after the hash, e.g. uid 12, name "a", platform 3 gives h5Url +
        // "#/m/classList/12/a/3".
        val uid = UserManager.getUserId(this)
        val accountName = UserManager.getLoginName(this)
        val platformID = GlobalCache.getInstance().platformId

        return Network.h5Url + "#/m/classList/$uid/$accountName/$platformID"
    }

    private fun initData() {
        // Set before registration so that onDestroy will try to unregister; its try/catch absorbs
        // a failing unregister.
        isReg = true
        syncConfigChangeRecevier = SyncConfigChangeReceiver()
        // 监听登录广播
        val filter = IntentFilter()
        filter.addAction(SyncConfigChangeReceiver.LOGIN_ACTION)
        filter.addAction(SyncConfigChangeReceiver.LOGOUT_ACTION)
        filter.addAction(SyncConfigChangeReceiver.PUSH_ACTION)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app, so the
        // three actions must be sent by the app itself.
        ContextCompat.registerReceiver(
            this,
            syncConfigChangeRecevier,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // 处理尚未处理的推送消息
        if (UserManager.getLoginName(this).isNotBlank()) {
            // Pending push content on the application object is handled only when a login name
            // exists, and it is then reset to an empty string so a later onCreate does not
            // dispatch it again.
            val customContent = RxApplication.getbDPushCustomContent()
            if (!TextUtils.isEmpty(customContent)) {
                MessageDispatcher.notificationMessage(this, customContent)

                RxApplication.setbDPushCustomContent("")
            }
        }

        Push.initPush(this) //百度推送

        // 获取首页弹窗广告
        adEntities = AdsUtil.getHomePopupAd()

        // 设置底部 item 监听
        binding.homeBottomNavigation.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.homePage -> {
                    // 首页 , 修改状态栏颜色
                    StatusBarUtil.setLightMode(this)
                    // Page indexes 0, 1 and 2 must match the order of pageList in
                    // FragmentPagerAdapter.
                    binding.fragmentContentVp.currentItem = 0
                }

                R.id.homeClass -> {
                    // 课程 , 判断用户是否登陆
                    if (!UserManager.isLogin(this)) return@setOnNavigationItemSelectedListener false
                    StatusBarUtil.setDarkMode(this)
                    binding.fragmentContentVp.currentItem = 1
                }

                R.id.homeMine -> {  // 我的 , 修改状态栏颜色
                    StatusBarUtil.setLightMode(this)
                    binding.fragmentContentVp.currentItem = 2
                }

                else -> return@setOnNavigationItemSelectedListener false
            }
            return@setOnNavigationItemSelectedListener true
        }

        // 绑定 viewPager adapter
        val adapter = FragmentPagerAdapter(supportFragmentManager)
        binding.fragmentContentVp.setNoScroll(true)
        binding.fragmentContentVp.adapter = adapter
        // With three pages, a limit of 3 covers every neighbour of any page, so no page is
        // destroyed when switching tabs.
        binding.fragmentContentVp.offscreenPageLimit = 3

        // showAds reads adEntities with !!, so it must stay after the assignment above.
        showAds() // 显示首页弹窗广告

        requestAppConfig()
    }

    //-- 获取系统全局配置
    private fun requestAppConfig() {
        // Failures and errors only show the message as a long toast; success only writes
        // preferences and refreshes no UI here.
        ApiApp.getAppConfigs(object : Network.OnResponseListListener<AppConfig> {
            override fun onFailure(status: Int, message: String) {
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
            }

            override fun onError(message: String) {
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
            }

            override fun onSuccess(list: List<AppConfig>?) {
                val preferenceUtils = PreferenceUtils(this@MainActivity)
                list?.let {
                    for (item in list) {
                        // Names not listed are ignored. Each flag is true only when the value is
                        // exactly "1", except verifyface_first_login_only, which stores true for
                        // "0"; so a value "1" for that key stores false.
                        when (item.name) {
                            "auto_jump_next_section" -> {    // 1开启学完视频跳转下一个视频
                                preferenceUtils.setEnableAutoPlayNext(item.value == "1")
                            }
                            "study_by_sort" -> {  // 1开启顺序学习
                                preferenceUtils.setLearnInOrder(item.value == "1")
                            }
                            "if_need_face_recognition" -> {   // 1开启实时人脸识别
                                preferenceUtils.setEnableVerifyFace(item.value == "1")
                            }
                            "verifyface_first_login_only" -> {    // 0-每次登陆校验一次
                                preferenceUtils.setEnableLoginVerifyFace(item.value == "0")
                            }
                            "upload_idcard" -> {  // 1开启上传身份证
                                preferenceUtils.setEnableUploadIdCard(item.value == "1")
                            }
                            "show_register" -> {  // 1开启注册
                                preferenceUtils.setEnableRegister(item.value == "1")
                            }
                            "sms_login" -> {   // 1短信验证码
                                preferenceUtils.setEnableVerificationCodeLogin(item.value == "1")
                            }
                            "set_user_type_force" -> {    // 1强制时须更新用户身份信息
                                preferenceUtils.setEnableUserType(item.value == "1")
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy();
        try {
            // isReg is cleared after unregistering so a repeated call does nothing; an exception
            // is printed instead of escaping onDestroy.
            if(this.syncConfigChangeRecevier != null && isReg) {
                unregisterReceiver(syncConfigChangeRecevier)
                isReg = false
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * 显示首页弹窗广告
     */
    private fun showAds() {
        val adModels = ArrayList<AdModel>()
        // The !! throws if getHomePopupAd returned null.
        if (!adEntities!!.isEmpty()) {
            val context = this@MainActivity
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.homeAds.layoutManager = layoutManager
            adModels.clear()
            // The displayed list comes from a fresh AdsUtil.getHomePopupAd() call; adEntities only
            // decides whether the overlay is shown.
            adModels.addAll(AdsUtil.getHomePopupAd())
            val adapter = AdAdapter(context, adModels)
            binding.homeAds.adapter = adapter
            binding.adRl.visibility = View.VISIBLE
            // The width is the screen width minus 60dp, and the height is width/3*4 with integer
            // division, e.g. 1020 px wide gives 340*4 = 1360 px high.
            val adWith = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 60f)
            val layoutParams = binding.homeAds.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = adWith
            layoutParams.height = adWith / 3 * 4
            binding.homeAds.layoutParams = layoutParams
            // A tapped ad is passed to WelcomeActivity.adClick and the overlay is hidden.
            adapter.setOnItemClickListener { view, adModel ->
                WelcomeActivity.adClick(adModel, this)
                binding.adRl.visibility = View.GONE
            }
            binding.closeAds.setOnClickListener { binding.adRl.visibility = View.GONE }
            binding.adRl.visibility = View.VISIBLE
            // The empty listener consumes taps on the overlay so they do not reach the views
            // behind it.
            binding.adRl.setOnClickListener { }
        } else {
            binding.adRl.visibility = View.GONE
        }

        // Runs whether or not the overlay was shown.
        WelcomeActivity.getAdByNet(this)
    }

    override fun onResume() {
        super.onResume()
        Download.reset()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // A press within 3000 ms of the recorded time goes to default handling; otherwise the
            // time is recorded, the hint is shown and the key is consumed. E.g. a press at 10000
            // ms is recorded; one at 12500 ms passes through, while one at 13500 ms shows the hint
            // again.
            if (System.currentTimeMillis() - exitTime <= 3 * 1000) {
                return super.onKeyDown(keyCode, event)
            } else {
                exitTime = System.currentTimeMillis()
                ToastUtils.showToast(this, "再按一次就退出啦")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private var exitTime: Long = 0


    override fun onBackPressed() {
        // The task is moved to the back and the application's isBack and quitTime are recorded
        // before default back handling runs.
        moveTaskToBack(false)
        RxApplication.isBack = true
        RxApplication.quitTime = System.currentTimeMillis()
        super.onBackPressed()
    }

    //将权限请求结果转交给 ScanManager
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so ScanManager can act on results for its own requests.
        ScanManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * pageList is built once per adapter, so getItem returns the same fragment instances each
     * time; an index outside 0..2 yields a blank Fragment. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    private inner class FragmentPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val pageList: List<Fragment> = arrayListOf(
            TaoCourseHomeFragment.newInstance(),
            ClassListContainerFragment.newInstance(false, true),
            UserFragment.newInstance()
        )

        override fun getItem(position: Int): Fragment {
            return if (position >= 0 && position < pageList.size) {
                pageList[position]
            } else Fragment()
        }

        override fun getCount(): Int {
            return pageList.size
        }
    }

    // 实时监听系统配置项改变的广播接收者
    class SyncConfigChangeReceiver : BroadcastReceiver() {

        companion object {
            const val LOGIN_ACTION = "LOGIN_ACTION"
            const val LOGOUT_ACTION = "LOGOUT_ACTION"
            const val PUSH_ACTION = "PUSH_ACTION"
        }

        /**
         * Each of the three actions clears the token and reloads the sync config, and each ends
         * with setRxInfo(null, null). Only LOGIN_ACTION also empties the home cache file and saves
         * an empty user title, whose callbacks ignore every outcome.
         */
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("Home", "[SyncConfigChangeReceiver]")
            //收到广播后重新初始化配置
            PreferenceUtils(context).delToken()
            WelcomeActivity.initSyncConfig(context, false)
            if (LOGIN_ACTION == intent.action) {
                "".saveToFile(context, TaoCourseHomeFragment.cacheFileName, 0)
                ApiUser.saveUserTitle(context, UserManager.getUserId(context), "", object : Network.OnResponseBaseListener {
                    override fun onSuccess() {
                    }

                    override fun onFailure(status: Int, message: String) {
                    }

                    override fun onError(message: String) {
                    }
                })
            }
            RxApplication.setRxInfo(null, null)

        }
    }

}
