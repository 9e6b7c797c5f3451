package com.ixdalio.rx.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import com.ixdalio.qx.R
import com.ixdalio.qx.databinding.CommentPopupWindowBinding
import com.ixdalio.rx.listener.ClickToCommentListener
import com.ixdalio.rx.utils.StringUtils
import com.ixdalio.rx.utils.ToastUtils

/**
 * The comment box at the bottom of a topic list: the keyboard's action key sends the text to the
 * listener and closes the box; an empty text is refused with a toast. The close button closes it.
 */
class sendCommentView(activity: Activity, private val listener: ClickToCommentListener) :
    Dialog(activity, R.style.no_title_dialog) {

    private val binding = CommentPopupWindowBinding.inflate(activity.layoutInflater)

    @JvmField
    val comment_text: EditText = binding.commentText

    init {
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.closeBtn.setOnClickListener { dismiss() }
        comment_text.setOnEditorActionListener { _, _, _ ->
            val comment = comment_text.text.toString()
            if (StringUtils.isBlank(comment)) {
                ToastUtils.showToast(context, "评论内容不能为空")
            } else {
                listener.toComment(comment.trim())
                dismiss()
            }
            true
        }
    }
}
