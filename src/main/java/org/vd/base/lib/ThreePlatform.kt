/*
 * Opens links in outside apps: a Telegram link goes to the Telegram package when it is installed,
 * otherwise to a browser or a toast. Browser opening tries the stock browser activity, then any
 * app that handles the URL, then a chooser, and stops at the first launch that does not throw.
 */
package org.vd.base.lib

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.aldavio.base.ext.toast

object ThreePlatform {
    private const val TG_PKG = "org.telegram.messenger.web"
    fun openTG(fragment: Fragment, link: String, toast: String, openBrowser: Boolean = true) {
        // Any exception, including requireContext on a detached fragment, is caught here; the
        // toast is shown only while the fragment is still attached.
        runCatching {
            val context = fragment.requireContext()
            if (!checkAppInstalled(context, TG_PKG)) {
                if (openBrowser) {
                    this.openBrowser(fragment.requireContext(), link, toast)
                } else {
                    fragment.toast(toast)
                }
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).also {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Limiting the intent to this package stops other apps from handling the link.
                    it.setPackage(TG_PKG)
                })
            }
        }.onFailure { if (fragment.isAdded) fragment.toast(toast) }
    }

    fun checkAppInstalled(context: Context, packageName: String): Boolean {
        // Any failure of the lookup, such as a missing package, counts as not installed.
        return runCatching {
            context.packageManager.getPackageInfo(packageName, 0)
        }.getOrNull() != null
    }

    /**
     * 调用系统浏览器
     *
     * @param context
     * @param url
     * @param toast
     */
    fun openBrowser(context: Context, url: String, toast: String): Boolean {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 为url设置Flag
        var result = false

        // 如果包含系统浏览器信息，就调用系统自带浏览器
        if (checkAppInstalled(context, "com.android.browser")) {
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
            try {
                context.startActivity(intent)
                result = true
            } catch (ignored: Throwable) {
                result = false
            }
            if (result) return result
            // Clearing the component lets the next start pick any activity for the URL instead of
            // the stock browser.
            intent.component = null
        }
        try {
            context.startActivity(intent)
            result = true
        } catch (ignored: Throwable) {
            result = false
        }
        if (!result) {
            try {
                // The toast text becomes the chooser title.
                context.startActivity(Intent.createChooser(intent, toast))
                result = true
            } catch (ignored: Throwable) {
                result = false
            }
        }
        return result
    }
}
