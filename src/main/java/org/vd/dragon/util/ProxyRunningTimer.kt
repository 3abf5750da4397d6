/*
 * Reports the connected time once a second from a single shared ticker. start fixes the start
 * moment if none is set and relaunches the loop, and stop ends the loop and clears the start.
 * binding drops the listener when a screen is destroyed.
 */
package org.vd.dragon.util

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 连接时长：连接后每秒回调一次已连接的毫秒数
 */
object ProxyRunningTimer {
    private var startTime = 0L
    private var ticker: Job? = null
    private var listener: ((Long) -> Unit)? = null

    /**
     * 界面销毁时不再回调，连接时长保留
     */
    fun binding(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only the reference is dropped here. A ticker launched in this owner's
                // lifecycleScope is cancelled by that scope itself on destroy.
                ticker = null
                listener = null
            }
        })
    }

    fun onListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    fun start(owner: LifecycleOwner) {
        // Calling start again without stop keeps the earlier start, so the count continues. For
        // example, if started at 10000 ms, the tick at 13000 ms reports 3000.
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime()
        }
        ticker?.cancel()
        ticker = owner.lifecycleScope.launch {
            while (true) {
                listener?.invoke(SystemClock.elapsedRealtime() - startTime)
                delay(1000)
            }
        }
    }

    fun stop() {
        ticker?.cancel()
        ticker = null
        startTime = 0L
    }
}
