/*
 * Collects initializers in registration order and holds the Application they receive;
 * setApplication must run before invokeApplication, since app is lateinit.
 */
package com.aldavio.startup

import android.app.Application

class StartupBuilder {
    private lateinit var app: Application
    internal val initializeList = mutableListOf<Initializer>()

    internal fun addInitializer(initializer: Initializer) {
        initializeList.add(initializer)
    }

    fun invokeApplication(): Application {
        return app
    }

    fun setApplication(app: Application): StartupBuilder {
        this.app = app
        return this
    }
}
