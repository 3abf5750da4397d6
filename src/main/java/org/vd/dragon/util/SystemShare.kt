/*
 * Opens the system chooser to share plain text under a given chooser title.
 */
package org.vd.dragon.util

import android.content.Context
import android.content.Intent

/**
 * 系统分享
 */
object SystemShare {
    fun shareText(context: Context, text: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // NEW_TASK lets a non-Activity context, such as the application, start the chooser.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
