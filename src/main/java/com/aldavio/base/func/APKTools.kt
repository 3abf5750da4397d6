/*
 * Computes and caches a hex SHA-256 digest of the app's first signing certificate. getSignature
 * returns the cached value when it is present and otherwise queries PackageManager.
 */
package com.aldavio.base.func

import android.content.Context
import android.content.pm.PackageManager
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference

object APKTools {
    private val signatureCache = AtomicReference("")

    fun getSignature(context: Context): String {
        if (!signatureCache.get().isNullOrEmpty()) {
            return signatureCache.get()
        }
        val sign = signatureString(context)?.also {
            signatureCache.set(it)
        }
        // A failed lookup returns an empty string, which is never cached, so later calls retry.
        return sign?.takeIf {
            it.isNotEmpty()
        } ?: ""
    }

    /**
     * runCatching turns any exception, including an absent signatures array, into null.
     */
    private fun signatureString(context: Context): String? = runCatching {
        val sign =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!![0].toByteArray()
        val sha256 = MessageDigest.getInstance("SHA-256")
        // Signum 1 keeps the number positive, and toString(16) drops leading zeros, so the result
        // can be shorter than 64 characters.
        BigInteger(1, sha256.digest(sign)).toString(16)
    }.getOrNull()
}
