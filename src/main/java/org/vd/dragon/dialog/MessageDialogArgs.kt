/*
 * Carries the message dialog's texts and options through a Bundle. toBundle writes each property
 * under a key of the same name, and fromBundle reads those same keys back. onDone and onCancel
 * forward to MessageDialog's setters so the calls can be chained.
 */
package org.vd.dragon.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 消息弹窗参数（导航图 dialog_message 的参数）
 */
data class MessageDialogArgs(
    val title: String,
    val content: String,
    val done: String,
    val hint: String? = null,
    val cancel: String? = null,
    val cancelable: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        it.putString("title", title)
        it.putString("content", content)
        it.putString("done", done)
        it.putString("hint", hint)
        it.putString("cancel", cancel)
        it.putBoolean("cancelable", cancelable)
    }

    companion object {
        /**
         * A missing title, content or done becomes an empty string, and hint and cancel stay null.
         * A Bundle without cancelable yields true, matching the constructor default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDialogArgs = MessageDialogArgs(
            bundle.getString("title").orEmpty(),
            bundle.getString("content").orEmpty(),
            bundle.getString("done").orEmpty(),
            bundle.getString("hint"),
            bundle.getString("cancel"),
            bundle.getBoolean("cancelable", true)
        )
    }
}

fun MessageDialog.onDone(action: () -> Unit): MessageDialog = setOnDoneAction(action)

fun MessageDialog.onCancel(action: () -> Unit): MessageDialog = setOnCancelAction(action)
