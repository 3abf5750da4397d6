/*
 * Registers this app's synchronous startup steps after the base application's own: device id and
 * VPN debug setup, then the network client with body logging and shared request headers, then
 * language configuration. Each step is an extension on StartupBuilder wrapped in syncStartup.
 */
package org.vd.dragon

import com.aldavio.startup.StartupBuilder
import org.vd.base.lib.LibApplication
import com.wellanex.xvpn.vpn.VPNManager
import com.aldavio.base.util.SimDevices
import com.aldavio.net.Simnet
import com.aldavio.net.func.CommonHeaderInterceptor
import com.aldavio.startup.Initializer
import com.aldavio.startup.syncStartup
import okhttp3.logging.HttpLoggingInterceptor
import org.vd.dragon.config.AppConfig
import org.vd.dragon.config.UserConfig
import org.vd.dragon.language.LanguageConfig
import sim.v.core.libs.SimLog

class DragonApp : LibApplication() {

    override fun mmName() = "d2g2Kv"

    override fun onStartup(builder: StartupBuilder) {
        // The base class registers its initializers first, so these three are added after them.
        super.onStartup(builder)
        builder.appInit()
        builder.net()
        builder.language()
    }
}

fun StartupBuilder.net(): Initializer = syncStartup {
    // Lazy, so the logger is created only when the first log line arrives.
    val netLog by lazy { SimLog.create("DragonApp") }
    AppConfig.getIp()
    // The system property dragon.api.url overrides the default base URL when set.
    Simnet.initialize(System.getProperty("dragon.api.url", "https://api.service.example/")) {
        // The network interceptor logs full bodies but masks the Authorization header value.
        okhttpBuilder = { builder ->
            builder.addNetworkInterceptor(HttpLoggingInterceptor { raw ->
                netLog.d(raw)
            }.apply { redactHeader("Authorization") }.setLevel(HttpLoggingInterceptor.Level.BODY))
            builder.addInterceptor(
                CommonHeaderInterceptor {
                    // Values are read from AppConfig and UserConfig each time this lambda runs.
                    mutableMapOf(
                        "app" to "android",
                        "version" to BuildConfig.VERSION_NAME,
                        "lang" to AppConfig.currentLang(),
                        "Authorization" to UserConfig.auth(),
                        "Connection" to "keep-alive",
                        "deviceToken" to AppConfig.deviceToken,
                    )
                }
            )
        }
    }
}

fun StartupBuilder.appInit(): Initializer = syncStartup { context ->
    if (AppConfig.deviceId.isEmpty()) {
        // Only fills an empty id, so an existing device id is kept.
        AppConfig.deviceId = SimDevices.androidId(context)
    }
    VPNManager.setDebug(false)
}

fun StartupBuilder.language(): Initializer = syncStartup {
    LanguageConfig.init()
}
