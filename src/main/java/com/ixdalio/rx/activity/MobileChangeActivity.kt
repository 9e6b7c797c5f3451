/*
 * Lets the user change the bound mobile number. onCreate places a MobileBindFragment, seeded with
 * the stored mobile, into the frame layout. When that fragment calls back through
 * OnFragmentInteractionListener, the frame is swapped for a success fragment.
 */
package com.ixdalio.rx.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityMobileChangeBinding
import com.ixdalio.rx.fragment.BindMobileSuccessFragment
import com.ixdalio.rx.fragment.MobileBindFragment
import com.ixdalio.rx.utils.UserManager

//修改手机号
class MobileChangeActivity : AppCompatActivity(), View.OnClickListener,
    MobileBindFragment.OnFragmentInteractionListener {
    private val type: String = "update_mobile"

    private lateinit var binding: ActivityMobileChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobileChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)

        binding.mobileChangeAppbar.setNavigationOnClickListener { finish() }
        var mobile = UserManager.getMobile(this)

        val newFragment = MobileBindFragment.newInstance(mobile);
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mobileChangeFrameLayout, newFragment);
        // The transaction is built every time but committed only on first creation; after
        // recreation the fragment manager restores the fragment already in the frame.
        if (savedInstanceState == null) transaction.commit()

    }

    override fun onClick(v: View) {

    }

    override fun onFragmentInteraction() {
        val fragment = BindMobileSuccessFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.mobileChangeFrameLayout, fragment, "successFragment")
            .commitAllowingStateLoss()
    }
}
