/*
 * Registers on the activity's result registry without a lifecycle owner, so the launcher is
 * unregistered by hand: by the result callback before resuming, or by invokeOnCancellation; launch
 * follows right after registering.
 */
package com.aldavio.base.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private val resultKey = AtomicInteger(0)

/**
 * 启动并挂起直到返回结果，结果返回或取消后注销
 */
suspend fun <I, O> FragmentActivity.launchActivityForResult(
    contract: ActivityResultContract<I, O>,
    input: I
): O = suspendCancellableCoroutine { continuation ->
    var launcher: ActivityResultLauncher<I>? = null
    // A counter makes each key unique, so overlapping calls register separate launchers.
    launcher = activityResultRegistry.register("launchActivityForResult#${resultKey.getAndIncrement()}", contract) {
        launcher?.unregister()
        continuation.resume(it)
    }
    continuation.invokeOnCancellation { launcher.unregister() }
    launcher.launch(input)
}
