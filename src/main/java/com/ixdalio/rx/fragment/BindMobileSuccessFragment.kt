/*
 * Shows the screen confirming that a mobile number has been bound, and replaces its tip text when
 * the stored account list holds more than one account, pointing the user to account switching.
 */
package com.ixdalio.rx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdalio.qx.databinding.FragmentBindMobileSuccessBinding
import com.ixdalio.rx.utils.UserManager

/**
 * 绑定手机号成功
 */
class BindMobileSuccessFragment : Fragment() {
    private lateinit var binding: FragmentBindMobileSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBindMobileSuccessBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accountList = context?.let { UserManager.getAccountList(it) }
        // A null list (no context) or a single account keeps the layout's default tip; only two or
        // more accounts swap in the longer text.
        if (accountList != null && accountList.size > 1) {
            binding.bindSuccessTip.text =
                "您的手机号已经绑定成功。检测到有多账号绑定当前手机号，您可以点击“我的”—“个人头像”—“切换账号”进行账号的切换。"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BindMobileSuccessFragment()
    }
}
