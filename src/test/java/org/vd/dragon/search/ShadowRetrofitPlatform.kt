package org.vd.dragon.search

import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The device's part Robolectric leaves out: on Android (java.vm.name "Dalvik") Retrofit answers a Call's callback on
 * the main thread; on the JVM it answers on OkHttp's thread, where views must not be touched.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
class ShadowRetrofitPlatform {
    /**
     * The executor posts and never runs inline, so every callback lands on the main thread
     * whatever thread Retrofit calls from.
     */
    @Implementation
    fun defaultCallbackExecutor(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
