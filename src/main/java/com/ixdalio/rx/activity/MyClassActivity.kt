/*
 * Shows ClassListContainerFragment, created with the arguments true and false, in
 * myClassContainerLayout. It applies a dark status bar first, plus a white navigation bar when
 * BarUtils.isNotGestureNav returns true.
 */
package com.ixdalio.rx.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.app.base.inter.utils.BarUtils
import com.ixdalio.qx.R
import com.ixdalio.rx.fragment.ClassListContainerFragment

class MyClassActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_class)

        StatusBarUtil.setDarkMode(this)
        if(BarUtils.getInstance().isNotGestureNav(this)){
            window.navigationBarColor = ContextCompat.getColor(this, com.ixdalio.rx.base.R.color.white)
        }

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.myClassContainerLayout,
                ClassListContainerFragment.newInstance(true, false))
            .commit()
    }

    /**
     * Back always finishes with RESULT_OK; the result is set before finish so it reaches the
     * caller, and the empty Intent carries no extras.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
