/*
 * Hosts the mobile-binding step: onCreate shows MobileBindFragment, and when that fragment calls
 * onFragmentInteraction, the container is swapped for BindMobileSuccessFragment under the tag
 * "successFragment". The hardware back key and the toolbar up arrow both look up that tag. Through
 * these two paths the screen closes only after the swap; before it, they show a toast and consume
 * the event.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityMobileValidBinding
import com.ixdalio.rx.fragment.BindMobileSuccessFragment
import com.ixdalio.rx.fragment.MobileBindFragment
import com.ixdalio.rx.utils.ToastUtils
import com.ixdalio.rx.utils.UserManager

class MobileValidActivity : AppCompatActivity(), MobileBindFragment.OnFragmentInteractionListener {

    private lateinit var binding: ActivityMobileValidBinding

    /**
     * Read from UserManager in onCreate and passed unchanged to MobileBindFragment; it is empty
     * until then.
     */
    private var mobileNum : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMobileValidBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initToolsBar()

        mobileNum = UserManager.getMobile(this)
        // The binding fragment gets the stored mobile number, which may be empty. It is added only
        // on a fresh start; a recreated activity keeps the fragment the container already holds.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            R.id.bind_mobile_fragment,
            MobileBindFragment.newInstance(mobileNum)
        ).commitAllowingStateLoss()
    }

    /**
     * Makes the styled toolbar the action bar, with no title and a chevron up indicator; taps on
     * that indicator arrive in onOptionsItemSelected as android.R.id.home.
     */
    private fun initToolsBar(){
        StatusBarUtil.setGradientColor(this@MobileValidActivity, binding.toolBar)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.ixdalio.rx.payment.R.drawable.payment_ic_chevron_left)
        }

    }

    /**
     * Returning true for KEYCODE_BACK in both branches consumes the key, so the default back
     * handling never runs for it; other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){

            val findFragment = supportFragmentManager.findFragmentByTag("successFragment")
            if(findFragment == null){
                ToastUtils.showToast(this, "此步不可跳过")
            }
            else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Mirrors onKeyDown for the up arrow: it finishes only once the success fragment is attached,
     * and otherwise shows the toast and returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        if (id == android.R.id.home) {
            val findFragment = supportFragmentManager.findFragmentByTag("successFragment")
            if(findFragment == null){
                ToastUtils.showToast(this, "此步不可跳过")
            }
            else{
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * MobileBindFragment calls this through OnFragmentInteractionListener. The "successFragment"
     * tag set here is the one the back and up handlers search for, so the two strings must stay
     * identical or the user cannot leave through those paths.
     */
    override fun onFragmentInteraction() {
        supportFragmentManager.beginTransaction().replace(R.id.bind_mobile_fragment,
            BindMobileSuccessFragment.newInstance(),
            "successFragment"
        ).commitAllowingStateLoss()
    }

}
