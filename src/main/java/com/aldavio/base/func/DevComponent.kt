/*
 * Shows two developer dialogs on the given Context: a password prompt unlocked by repeated taps on
 * a view, and a single-choice list for switching the server base URL; the unlock callback receives
 * this component as receiver, so it can open the URL switcher itself.
 */
package com.aldavio.base.func

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicInteger

class DevComponent(private val context: Context) {
    /**
     * Never reset, so the prompt opens only on exactly the triggerCount-th click; later clicks
     * pass that number and never reopen it.
     */
    private val devTriggerCount = AtomicInteger(0)

    fun bindDevAction(view: View, releasePwd: String, triggerCount: Int = 7, onShowDevAction: DevComponent.() -> Unit): DevComponent {
        view.setOnClickListener {
            if (devTriggerCount.addAndGet(1) == triggerCount) {
                showReleasePwd(releasePwd, onShowDevAction)
            }
        }
        return this
    }

    private fun showReleasePwd(releasePwd: String, onShowDevAction: DevComponent.() -> Unit) {
        val pwdET = EditText(context)
        AlertDialog.Builder(context)
            .setTitle("输入密码")
            .setView(pwdET)
            .setNegativeButton("确定") { di: DialogInterface, i: Int ->
                if (pwdET.text.toString() == releasePwd) {
                    // A wrong password simply closes the dialog, and the click count does not
                    // restart.
                    onShowDevAction()
                }
                di.dismiss()
            }
            .create()
            .show()
    }

    fun showChangeBaseURL(
        dialogTitle: String = "切换服务器环境",
        currentUrl: String,
        menus: List<DevBaseUrl>,
        onChoiceItem: (DevBaseUrl) -> Unit
    ): Boolean {
        if (menus.isEmpty()) {
            return false
        }

        // Returns false without showing anything when menus is empty or no entry's url equals
        // currentUrl; otherwise that entry starts checked.
        val defaultNum = menus.indexOfFirst { it.url == currentUrl }
        if (defaultNum < 0) {
            return false
        }
        AlertDialog.Builder(context)
            .setTitle(dialogTitle)
            .setSingleChoiceItems(menus.map { it.title }
                .toTypedArray(),
                defaultNum
            ) { di: DialogInterface, i: Int ->
                val item = menus[i]
                di.dismiss()
                onChoiceItem(item)

            }
            .create()
            .show()
        return true
    }
}
