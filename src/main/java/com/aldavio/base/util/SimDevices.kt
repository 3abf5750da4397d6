/*
 * Reads the device's ANDROID_ID setting, giving an empty string when the platform returns null.
 */
package com.aldavio.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object SimDevices {
    @SuppressLint("HardwareIds")
    fun androidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
