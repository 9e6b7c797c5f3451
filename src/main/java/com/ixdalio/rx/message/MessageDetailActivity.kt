/*
 * Shows one message's title, time and content, taken either straight from the launching intent's
 * extras or, when an ID extra is present, fetched through ApiMessage.info for the logged-in user.
 * The layout is built with view binding, and the app bar's navigation button closes the screen.
 */
package com.ixdalio.rx.message

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ixdalio.qx.databinding.ActivityMessageDetailBinding
import com.ixdalio.rx.network.message.ApiMessage
import com.ixdalio.rx.network.message.MessageModel
import com.ixdalio.rx.utils.TimeUtils
import com.ixdalio.rx.utils.UserManager

class MessageDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMessageDetailBinding

    companion object {
        private const val TAG = "MessageInfoActivity"

        /**
         * These are the intent extra keys a caller sets. KEY_ID takes precedence, because any
         * non-empty ID makes the screen ignore the title, time and content extras.
         */
        const val KEY_TITLE = "TITLE"
        const val KEY_TIME = "TIME"
        const val KEY_CONTENT = "CONTENT"
        const val KEY_ID = "ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.messageDetailAppbar.title = "消息详情"
        binding.messageDetailAppbar.setNavigationOnClickListener {
            finish()
        }

        // A missing or empty ID takes the extras path, where each view shows whatever matching
        // extra was passed.
        if (TextUtils.isEmpty(intent.getStringExtra(KEY_ID))) {
            binding.messageDetailTitleTv.text = intent.getStringExtra(KEY_TITLE)
            binding.messageDetailTimeTv.text = TimeUtils.getDateTimeDescription(intent.getStringExtra(KEY_TIME))
            binding.messageDetailContentTv.text = intent.getStringExtra(KEY_CONTENT)
        } else {
            //  根据消息编号获取消息详情
            intent.getStringExtra(KEY_ID)?.let {
                // The views are filled only in the success callback. On failure the code only
                // logs, so the title, time and content stay blank.
                ApiMessage.info(
                    UserManager.getLoginName(this), it, { model: MessageModel ->
                        binding.messageDetailTitleTv.text = model.title
                        binding.messageDetailTimeTv.text = TimeUtils.getDateTimeDescription(model.createTime)
                        binding.messageDetailContentTv.text = model.content
                    }, { code, message ->
                        Log.i(TAG, "onFailure: $code : $message")
                    }
                )
            }
        }
    }
}
