/*
 * Collects remote-call failures into one shared flow and reacts to them on a bound activity. The
 * emit overloads launch on the main scope and turn a 403 code, an HTTP error or a socket timeout
 * into a RemoteFailed. bindActivity must run first, because failures emitted before anything
 * collects are lost.
 */
package org.vd.dragon.repository

import androidx.lifecycle.lifecycleScope
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.vd.base.MainActivity
import retrofit2.HttpException

object RemoteRepositoryException : CoroutineScope by MainScope() {
    /**
     * The flow has no replay or buffer, so an emit with no collector simply drops its value.
     */
    private val commonErrorFlow = MutableSharedFlow<RemoteFailed>()

    fun bindActivity(activity: MainActivity) {
        activity.lifecycleScope.launch {
            // Failures in a row with the same code pass only once, so a burst of 403s shows one
            // expiry prompt.
            commonErrorFlow.distinctUntilChanged { old, new ->
                old.code == new.code
            }.collectLatest {
                when (it) {
                    is RemoteFailed.TokenExpire -> {
                        showTokenExpire(activity)
                    }

                    is RemoteFailed.RequestFailed -> {
                        // Among HTTP failures only 403 acts; every other code is collected and
                        // ignored.
                        when (it.code) {
                            403 -> {
                                showTokenExpire(activity)
                            }
                        }
                    }

                    is RemoteFailed.Timeout, is RemoteFailed.UnKnown -> {

                    }
                }
            }
        }
    }

    private fun showTokenExpire(activity: MainActivity) {
        // 403s until the guest login is back (those on their way, those sent without a token meanwhile) are dropped as
        // repeats of this one; a later one is the new session's expiry
        activity.loginExpireToRefresh().observe(activity) {
            launch { commonErrorFlow.emit(RemoteFailed.UnKnown()) }
        }
    }

    fun emit(code: Int, message: String) =
        launch {
            when (code) {
                // Only 403 is forwarded, for example emit(403, msg) becomes TokenExpire(403, msg);
                // other codes do nothing.
                403 -> commonErrorFlow.emit(RemoteFailed.TokenExpire(code, message))

            }
        }

    fun emit(throwable: Throwable?) =
        launch {
            // Null and any other throwable type emit nothing.
            when (throwable) {
                is HttpException -> {
                    val code = throwable.code()
                    val message = throwable.message()!!
                    commonErrorFlow.emit(RemoteFailed.RequestFailed(code, message))
                }

                is SocketTimeoutException -> {
                    commonErrorFlow.emit(RemoteFailed.Timeout())
                }

            }
        }

}
