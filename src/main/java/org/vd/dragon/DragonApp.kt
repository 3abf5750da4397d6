package org.vd.dragon

import com.aldavio.startup.StartupBuilder
import org.vd.base.lib.LibApplication

class DragonApp : LibApplication() {

    override fun mmName() = "d2g2Kv"

    override fun onStartup(builder: StartupBuilder) {
        super.onStartup(builder)
        appInit(builder)
        net(builder)
        language(builder)
    }
}
