/*
 * Lists the user's messages of one type, given by the TYPE intent extra, and marks a message read
 * when it is tapped. The initial load and each mark-read request both go through one Handler:
 * loadListData posts LOAD_LIST, a tap on an unread item posts MARK_READ carrying its model, and
 * the handler's callback makes the ApiMessage call. A successful mark-read reloads the list and
 * sets RESULT_OK for the caller. MessageListAdapter binds each model to a row and greys out rows
 * already read.
 */
package com.ixdalio.rx.message

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baidu.idl.face.platform.ui.utils.StatusBarUtil
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.ActivityMessageListBinding
import com.ixdalio.rx.adapter.CommonAdapter
import com.ixdalio.rx.network.message.ApiMessage
import com.ixdalio.rx.network.message.MessageModel
import com.ixdalio.rx.utils.TimeUtils
import com.ixdalio.rx.utils.UserManager
import com.ixdalio.rx.utils.ViewHolder

class MessageListActivity : AppCompatActivity() {
    lateinit var binding: ActivityMessageListBinding

    companion object {
        private const val TAG = "MessageListActivity"

        const val KEY_TITLE = "TITLE"
        const val KEY_TYPE = "TYPE"

        /**
         * These are the Handler message codes, and the callback tells the two requests apart by
         * these values alone.
         */
        private const val LOAD_LIST = 583
        private const val MARK_READ = 852
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setDarkMode(this)

        binding.messageListAppbar?.title = intent.getStringExtra(KEY_TITLE)
        binding.messageListAppbar.setNavigationOnClickListener {
            finish()
        }

        // A tap first goes to MessageDispatcher with the list type and the tapped model, and only
        // then is a read request queued, for unread items only. The item's own isRead is not
        // changed here, so its colour updates only after the reload.
        binding.messageListLv.setOnItemClickListener { adapterView, view, i, l ->
            val messageModel = adapterView.getItemAtPosition(i) as MessageModel
            MessageDispatcher.messageListItemClick(
                this@MessageListActivity,
                intent.getStringExtra(KEY_TYPE),
                messageModel
            )

            //  将消息标记为已读
            if (!messageModel.isRead) {
                handler.sendMessage(handler.obtainMessage(MARK_READ, messageModel))
            }
        }

        loadListData()
    }

    /**
     * The handler is initialised when the activity is constructed, before onCreate, so
     * loadListData can use it there. The Callback-only constructor binds it to the constructing
     * thread's Looper.
     */
    private val handler: Handler = Handler(Handler.Callback {
        when (it.what) {
            LOAD_LIST -> {
                // Without a TYPE extra no request is made, and the list and empty view keep their
                // layout defaults.
                intent.getStringExtra(KEY_TYPE)?.let { messageType ->
                    ApiMessage.list(
                        UserManager.getLoginName(this),
                        messageType,
                        { response ->
                            if (response.isEmpty()) {
                                binding.messageListLv.visibility = View.INVISIBLE
                                binding.messageListEmpty.root.visibility = View.VISIBLE
                            } else {
                                binding.messageListLv.visibility = View.VISIBLE
                                binding.messageListEmpty.root.visibility = View.INVISIBLE
                                // Each successful load installs a fresh adapter over a copy of the
                                // response.
                                binding.messageListLv.adapter = MessageListAdapter(ArrayList(response))
                            }
                        }, { code, message ->
                            Log.i(TAG, "onFailure: $code : $message")
                        }
                    )
                }
                // Returning true marks the message as handled, while unknown codes return false.
                true
            }
            MARK_READ -> {
                (it.obj as MessageModel).let {
                    val messageId = it.messageId
                    intent.getStringExtra(KEY_TYPE)?.let { messsageType ->
                        ApiMessage.read(
                            UserManager.getLoginName(this),
                            messageId,
                            messsageType,
                            {
                                Log.i(TAG, "onSuccess: read message marked.")

                                //  刷新消息列表
                                loadListData()

                                // This lets the launching screen know that at least one message
                                // was marked read.
                                setResult(Activity.RESULT_OK)
                            },
                            { code, message ->
                                Log.i(TAG, "onFailure: $code : $message")
                            }
                        )
                    }
                }
                true
            }
            else -> false
        }
    })

    /**
     * This posts the request rather than calling it, so it starts on a later pass of the handler's
     * looper.
     */
    internal fun loadListData() {
        handler.sendEmptyMessage(LOAD_LIST)
    }

    inner class MessageListAdapter(datas: List<MessageModel>) :
        CommonAdapter<MessageModel>(datas, R.layout.message_list_item_layout) {
        override fun convert(holder: ViewHolder, messageModel: MessageModel) {
            holder.setText(R.id.message_list_item_content_tv, messageModel.content)
                .setText(
                    R.id.message_list_item_time_tv,
                    TimeUtils.getDateTimeDescription(messageModel.createTime)
                )
                .setText(R.id.message_list_item_title_tv, messageModel.title)

            // Read messages use darker_gray for all three fields. Unread ones use
            // tab_indicator_text for content and time, and black for the title.
            holder.setTextColor(
                R.id.message_list_item_content_tv,
                ContextCompat.getColor(
                    holder.convertView.context,
                    if (messageModel.isRead) android.R.color.darker_gray else android.R.color.tab_indicator_text
                )
            )
            holder.setTextColor(
                R.id.message_list_item_time_tv,
                ContextCompat.getColor(
                    holder.convertView.context,
                    if (messageModel.isRead) android.R.color.darker_gray else android.R.color.tab_indicator_text
                )
            )
            holder.setTextColor(
                R.id.message_list_item_title_tv,
                ContextCompat.getColor(
                    holder.convertView.context,
                    if (messageModel.isRead) android.R.color.darker_gray else android.R.color.black
                )
            )
        }
    }
}
