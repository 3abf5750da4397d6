/*
 * Gates an action on login: returns true when the user is logged in; otherwise it shows a
 * localized prompt dialog whose done button opens login, and returns false.
 */
package org.vd.dragon

import androidx.fragment.app.Fragment
import org.vd.base.lib.language
import org.vd.dragon.config.UserConfig
import org.vd.dragon.dialog.MessageDialogArgs
import org.vd.dragon.router.NavRouter

fun Fragment.checkUserLogin(message: String = language("请先登录")): Boolean {
    return if (UserConfig.isUserLogin()) {
        true
    } else {
        NavRouter.Dialog.message(
            fragment = this, args = MessageDialogArgs(
                title = language("温馨提示"),
                content = message,
                done = language("确定"),
                cancel = language("取消")
            )
        ).setOnDoneAction {
            NavRouter.User.login(this)
        }
        // False is returned as soon as the dialog is shown, so the caller must stop here; a later
        // login through the done action does not re-run this check.
        false
    }
}
