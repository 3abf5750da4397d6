/*
 * Builder extensions that create an Initializer, queue it on the builder, and return it;
 * asyncStartup's delay defaults to zero, meaning no wait.
 */
package com.aldavio.startup

import android.content.Context

fun StartupBuilder.asyncStartup(delay: Long = 0, invoke: (Context) -> Unit): Initializer {
    val initializer = Initializer(true, delay, invoke)
    addInitializer(initializer)
    return initializer
}

fun StartupBuilder.syncStartup(invoke: (Context) -> Unit): Initializer {
    val initializer = Initializer(false, invoke = invoke)
    addInitializer(initializer)
    return initializer
}
