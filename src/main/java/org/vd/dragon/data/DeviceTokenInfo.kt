/*
 * Immutable MultiItem pairing a success string with a deviceToken string.
 */
package org.vd.dragon.data

import com.aldavio.base.base.MultiItem

data class DeviceTokenInfo(val success: String, val deviceToken:String):MultiItem
