/*
 * Builds and shows the modal dialogs used by the question-bank exercise and exam screens. The
 * object keeps a single loading dialog in its own state, so each call to loadingDialog closes the
 * previous one before it may show a new one. Every other public function fills a DialogInfo with
 * an image resource, a positive button and in most cases a negative button, then passes it to
 * showDialog. showDialog inflates one shared layout, wires the buttons and shows the dialog. All
 * dialogs here are built with setCancelable(false), so only their buttons or a later call can
 * close them.
 */
package com.ixdalio.questionbank.exercise

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ixdalio.questionbank.R

internal object QuestionDialog {

    /**
     * Holds the most recently created loading dialog, or null; because the object is a singleton,
     * the reference outlives any one screen until the next loadingDialog call clears it.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * With show = true this replaces any visible loading dialog with a fresh one; with show =
     * false it only closes it. For example, two calls in a row with show = true dismiss the first
     * dialog and leave only the second on screen.
     */
    fun loadingDialog(context: Context, show: Boolean = true) {
        val tempDialog = this@QuestionDialog.loadingDialog
        // Dismiss is skipped when the old dialog was already closed, and the reference is dropped
        // either way.
        if (tempDialog?.isShowing == true) {
            tempDialog.dismiss()
        }
        // The field is cleared before the show branch, so a call with show = false leaves no stale
        // reference.
        this@QuestionDialog.loadingDialog = null
        if (show) {
            // Since it cannot be cancelled, the loading dialog stays up until loadingDialog is
            // called again.
            this@QuestionDialog.loadingDialog = AlertDialog.Builder(context)
                .setMessage("加载中")
                .setCancelable(false)
                .create()
            this@QuestionDialog.loadingDialog?.show()
        }
    }

    fun chapterLastDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_chapter_last,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "退出", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "重新答题", negativeClick)
            )
        )
    }

    /**
     * Uses the same image and positive label as chapterLastDialog and differs only in the negative
     * button's label.
     */
    fun wrongLastDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_chapter_last,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "退出", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "取消", negativeClick)
            )
        )
    }

    fun exerciseExitDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exercise_exit,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "继续练习", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "确认退出", negativeClick)
            )
        )

    }

    fun examExitDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_exit,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "继续考试", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "确认退出", negativeClick)
            )
        )
    }

    fun examSubmitPaperDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_exit_in_time,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "确认交卷", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "继续考试", negativeClick)
            )
        )
    }


    fun examExitScoreDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_exit_score,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "继续评分", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "退出评分", negativeClick)
            )
        )
    }

    /**
     * Same buttons and labels as examSubmitPaperDialog; only the image resource differs.
     */
    fun examLastDialog(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_last,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "确认交卷", positiveClick),
                DialogButtonInfo(R.drawable.bg_button_dialog_negative, "继续考试", negativeClick)
            )
        )
    }

    /**
     * Single-button variant: no negative button is passed, so showDialog leaves that button at the
     * layout's own visibility.
     */
    fun examScoreDialog(content: Context, onClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_score,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "立即评分", onClick)
            )
        )
    }

    fun examScoreContinueDialog(content: Context, onClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_score_continue,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "继续评分", onClick)
            )
        )
    }

    fun examTimeUpDialog(content: Context, onClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.bg_dialog_exam_time_up,
                DialogButtonInfo(R.drawable.bg_button_dialog_positive, "确认交卷", onClick)
            )
        )
    }

    fun deleteExamHistory(content: Context, positiveClick: () -> Unit, negativeClick: () -> Unit) {
        showDialog(
            content, DialogInfo(
                R.drawable.history_delete,
                DialogButtonInfo(R.drawable.delete_history_dialog_positive_bg, "确定", positiveClick),
                DialogButtonInfo(R.drawable.delete_history_dialog_negative_bg, "取消", negativeClick)
            )
        )
    }

    /**
     * All public dialog functions share this one layout; the image and the button styles, labels
     * and actions come from info.
     */
    private fun showDialog(content: Context, info: DialogInfo) {
        val view = View.inflate(content, R.layout.dialog_question_normal, null)
        val dialog = AlertDialog.Builder(content)
            .setView(view)
            .setCancelable(false)
            .create()

        view.findViewById<ImageView>(R.id.dialog_image).setImageResource(info.backgroundResId)
        // Visibility is set explicitly, so the positive button shows whatever the layout's default
        // is.
        view.findViewById<Button>(R.id.dialog_positive_button).also {
            it.visibility = View.VISIBLE
            it.setBackgroundResource(info.positiveButton.backgroundResId)
            it.text = info.positiveButton.title
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // of these dialogs shows it after this one has closed.
            it.setOnClickListener {
                dialog.dismiss()
                info.positiveButton.onClick()
            }
        }
        // The negative button is only shown when the dialog defines one
        info.negativeButton?.apply {
            // Inside apply, backgroundResId, title and onClick refer to the negative button's
            // fields, not to the positive button's.
            view.findViewById<Button>(R.id.dialog_negative_button).also {
                it.visibility = View.VISIBLE
                it.setBackgroundResource(backgroundResId)
                it.text = title
                it.setOnClickListener {
                    dialog.dismiss()
                    onClick()
                }
            }
        }
        // The dialog is shown only after every view has been filled in and every listener
        // attached.
        dialog.show()

    }
}
