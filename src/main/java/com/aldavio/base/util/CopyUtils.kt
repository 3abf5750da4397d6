/*
 * Puts text on the system clipboard as a plain-text clip with no label, replacing the current
 * primary clip.
 */
package com.aldavio.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object CopyUtils {
    fun copy(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
