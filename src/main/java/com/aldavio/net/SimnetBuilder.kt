/*
 * Settings read by Simnet.initialize: 10-second timeouts, no pre-check, no system trust and empty
 * builder hooks.
 */
package com.aldavio.net

class SimnetBuilder {
    var onResponsePreCheckCallback: OnResponsePreCheckCallback? = null
    var systemTrustManager: Boolean = false
    var timeoutSeconds: Long = 10
    var okhttpBuilder: OkHttpBuilderCallback = {

    }
    var retrofitBuilder: RetrofitBuilderCallback = {

    }
}
