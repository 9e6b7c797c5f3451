package com.ixdalio.rx.message

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityMessageCenterBinding
import com.ixdalio.rx.network.message.ApiMessage
import com.ixdalio.rx.network.message.MessageCategoryModel
import com.ixdalio.rx.utils.TimeUtils
import com.ixdalio.rx.utils.UserManager
import com.jallevo.app.rx.base.image.BaseImage

/**
 * The message centre: the notification, reminder and training categories, each with its newest
 * message, its time and the number of unread messages. A category opens its MessageListActivity;
 * when messages were read there the counts are fetched again.
 */
class MessageCenterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMessageCenterBinding

    companion object {
        private const val TAG = "MessageCenterActivity"

        const val TYPE_NOTIFICATION = "notification"
        const val TYPE_REMINDER = "reminder"
        const val TYPE_TRAINING = "training"
    }

    private val openList = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) loadCategories()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)

        binding.messageCenterAppbar.title = getString(R.string.my_message)
        binding.messageCenterAppbar.setNavigationOnClickListener {
            finish()
        }
        binding.messageCenterNotificationTitle.setText(R.string.notification)
        binding.messageCenterReminderTitle.setText(R.string.reminder)
        binding.messageCenterTrainingTitle.setText(R.string.training)
        binding.messageCenterNotificationLayout.setOnClickListener {
            openList(binding.messageCenterNotificationTitle.text.toString(), TYPE_NOTIFICATION)
        }
        binding.messageCenterReminderLayout.setOnClickListener {
            openList(binding.messageCenterReminderTitle.text.toString(), TYPE_REMINDER)
        }
        binding.messageCenterTrainingLayout.setOnClickListener {
            openList(binding.messageCenterTrainingTitle.text.toString(), TYPE_TRAINING)
        }

        loadCategories()
    }

    private fun openList(title: String, type: String) {
        openList.launch(
            Intent(this, MessageListActivity::class.java)
                .putExtra(MessageListActivity.KEY_TITLE, title)
                .putExtra(MessageListActivity.KEY_TYPE, type)
        )
    }

    private fun loadCategories() {
        ApiMessage.category(UserManager.getLoginName(this), { list ->
            list.forEach {
                when (it.type) {
                    TYPE_NOTIFICATION -> showCategory(
                        it, binding.messageCenterNotificationIcon, binding.messageCenterNotificationTitle,
                        binding.messageCenterNotificationLastMessage, binding.messageCenterNotificationLastMessageDate,
                        binding.messageCenterNotificationUnReadMessageCount
                    )
                    TYPE_REMINDER -> showCategory(
                        it, binding.messageCenterReminderIcon, binding.messageCenterReminderTitle,
                        binding.messageCenterReminderLastMessage, binding.messageCenterReminderLastMessageDate,
                        binding.messageCenterReminderUnReadMessageCount
                    )
                    TYPE_TRAINING -> showCategory(
                        it, binding.messageCenterTrainingIcon, binding.messageCenterTrainingTitle,
                        binding.messageCenterTrainingLastMessage, binding.messageCenterTrainingLastMessageDate,
                        binding.messageCenterTrainingUnReadMessageCount
                    )
                }
            }
        }, { code, message ->
            Log.i(TAG, "onFailure: $code : $message")
        })
    }

    private fun showCategory(
        category: MessageCategoryModel,
        icon: ImageView,
        title: TextView,
        lastMessage: TextView,
        lastMessageDate: TextView,
        unReadCount: TextView
    ) {
        if (category.iconResId.isNotEmpty()) BaseImage.showImage(category.iconResId, icon)
        if (category.showTitle.isNotEmpty()) title.text = category.showTitle
        lastMessage.text = if (category.content.isEmpty()) getString(R.string.no_message) else category.content
        lastMessageDate.text = TimeUtils.getDateTimeDescription(category.createTime)
        // The count shows only while something is unread.
        unReadCount.text = category.newCount.toString()
        unReadCount.visibility = if (category.newCount > 0) View.VISIBLE else View.GONE
    }
}
