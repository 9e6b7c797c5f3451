package com.ixdalio.rx.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.ixdalio.rx.network.Network
import com.ixdalio.rx.network.message.MessageModel

/**
 * Opens the screen of a message: a message tapped in a list shows its own text, a push message
 * (its custom content, the message in the server's JSON shape) is fetched by its id.
 */
object MessageDispatcher {
    private const val TAG = "MessageDispatcher"

    @JvmStatic
    fun notificationMessage(context: Context, message: String) {
        val model = try {
            Network.jsonToModel(message, MessageModel::class.java)
        } catch (e: Exception) {
            Log.i(TAG, "notificationMessage: not a message: $message")
            return
        }
        val intent = if (model.messageId.isEmpty()) {
            contentIntent(context, model)
        } else {
            Intent(context, MessageDetailActivity::class.java).putExtra(MessageDetailActivity.KEY_ID, model.messageId)
        }
        // The application context (a push while the app runs) starts it in the app's task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun messageListItemClick(context: Context, type: String?, model: MessageModel) {
        Log.d(TAG, "messageListItemClick: $type ${model.messageId}")
        context.startActivity(contentIntent(context, model))
    }

    /** The detail screen showing the message's own title, time and text. */
    private fun contentIntent(context: Context, model: MessageModel) =
        Intent(context, MessageDetailActivity::class.java)
            .putExtra(MessageDetailActivity.KEY_TITLE, model.title)
            .putExtra(MessageDetailActivity.KEY_TIME, model.createTime)
            .putExtra(MessageDetailActivity.KEY_CONTENT, model.content)
}
