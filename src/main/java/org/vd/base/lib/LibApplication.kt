/*
 * Application base whose startup step registers lib, an initializer built with syncStartup whose
 * block only prints a log line.
 */
package org.vd.base.lib

import com.aldavio.startup.Initializer
import com.aldavio.startup.StartupBuilder
import com.aldavio.startup.syncStartup
import sim.v.core.VCoreApp

abstract class LibApplication : VCoreApp() {
    override fun onStartup(builder: StartupBuilder) {
        builder.lib()
    }
}

fun StartupBuilder.lib(): Initializer = syncStartup {
    println("LibApplication:lib")
}
