package org.vd.dragon.home.navigation

import org.vd.dragon.config.AppConfig

// Stores the device token when the request succeeded.
internal object DeviceTokenSaver : (Pair<Boolean, String?>) -> Unit {
    override fun invoke(pair: Pair<Boolean, String?>) {
        // DeviceTokenCheck only emits true with a non-empty token.
        if (pair.first) AppConfig.deviceToken = pair.second.toString()
    }
}
