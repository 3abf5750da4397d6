/*
 * Base application that starts SimStartup on creation, leaving the name and any extra builder
 * steps to subclasses.
 */
package sim.v.core

import android.app.Application
import com.aldavio.startup.SimStartup
import com.aldavio.startup.StartupBuilder

abstract class VCoreApp: Application() {

    abstract fun mmName(): String

    abstract fun onStartup(builder: StartupBuilder)

    override fun onCreate() {
        super.onCreate()
        SimStartup.onCreate(this) {
            log()
            base(mmName())
            // Runs last, after log() and base(...), on the same builder.
            onStartup(this)
        }
    }
}
