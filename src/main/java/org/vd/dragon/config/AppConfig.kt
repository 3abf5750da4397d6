/*
 * Keeps app settings in an MMKV store, each persisted through an MMKVDelegate property defaulting
 * to an empty string. currentLang prefers a saved appLang, else the device locale if supported,
 * else en-US. getIp blocks its caller while fetchPublicIP reads a reply on the IO dispatcher and
 * saves the regex-matched origin value as publicIp.
 */
package org.vd.dragon.config

import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.net.URL
import java.util.Locale

object AppConfig : IMMKVDelegate() {

    override fun mmkvName(): String = "D2r2A2"

    var deviceId: String by MMKVDelegate(String::class, "")

    var deviceToken: String by MMKVDelegate(String::class, "")


    private val deviceLang: String by lazy {
        // Computed once, so a locale change later in the process is not seen; e.g. language zh and
        // country CN give zh-CN.
        Locale.getDefault().language + "-" + Locale.getDefault().country
    }

    var appLang: String by MMKVDelegate(String::class, "")

    fun currentLang(): String {
        if (appLang.isNotEmpty()) {
            return appLang
        }
        return if (deviceLang == "zh-CN") {
            deviceLang
        } else if (deviceLang == "en-US") {
            deviceLang
        } else if (deviceLang == "fa-IR") {
            deviceLang
        } else {
            "en-US"
        }
    }

    fun isChineseLang(): Boolean {
        return currentLang() == "zh-CN"
    }

    var publicIp: String by MMKVDelegate(String::class, "")

    suspend fun fetchPublicIP(): String? = withContext(Dispatchers.IO) {
        val connection = URL(System.getProperty("dragon.ip.url", "https://httpbin.org/ip")).openConnection()
        connection.connect()
        val response = connection.getInputStream().bufferedReader().use(BufferedReader::readText)
        val regex = Regex("\"origin\": \"(.*)\"")
        val match = regex.find(response)
        match?.groupValues?.get(1)?.trim()
    }

    fun getIp() {
        runBlocking {
            // A thrown error or a reply without an origin field both store an empty string.
            publicIp = runCatching { fetchPublicIP() }.getOrNull() ?: ""
            println("公网IP地址: ${publicIp}")
        }
    }
}
