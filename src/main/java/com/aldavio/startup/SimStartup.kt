/*
 * Runs startup tasks registered on a StartupBuilder, either at once via onCreate or later: lazy
 * fills one shared builder and doLazy runs it.
 */
package com.aldavio.startup

import android.app.Application

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SimStartup {
    private val mainScope by lazy { MainScope() }
    /**
     * Shared by all lazy calls, so tasks accumulate; doLazy before any lazy call fails since no
     * Application is set.
     */
    private val lazyBuilder by lazy { StartupBuilder() }

    fun onCreate(app: Application, builderInvoker: (StartupBuilder.() -> Unit)) {
        val builder = StartupBuilder().setApplication(app)
        builderInvoker(builder)
        initialize(builder)
    }

    fun lazy(app: Application, builderInvoker: (StartupBuilder.() -> Unit)) {
        builderInvoker(lazyBuilder.setApplication(app))
    }

    fun doLazy() {
        initialize(lazyBuilder)
    }

    private fun initialize(builder: StartupBuilder) {
        val app = builder.invokeApplication()
        builder.initializeList.forEach {
            if (it.isAsync) {
                // launch only schedules async tasks on the main-thread scope, while sync tasks run
                // inline in list order.
                mainScope.launch {
                    if (it.delay > 0) {
                        delay(it.delay)
                    }
                    it.invoke(app)
                }
            } else {
                it.invoke(app)
            }
        }
    }
}
