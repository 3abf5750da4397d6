@file:JvmName("VCoreAppKt")

package sim.v.core

import android.util.Log
import com.aldavio.base.SimBase
import com.aldavio.base.func.APKTools
import com.aldavio.startup.StartupBuilder
import com.aldavio.startup.syncStartup
import sim.v.core.libs.SimLog
import java.io.File

fun StartupBuilder.log() = syncStartup {
    SimLog.debug(false)
    SimLog.println { level, tag, msg -> Log.println(level, tag, msg) }
}

fun StartupBuilder.base(mmName: String) = syncStartup {
    SimBase.initDimens(it)
    SimBase.initMMKV(it) {
        // Crypt key is the first 16 characters of the app signature
        val sign = APKTools.getSignature(it)
        // take(16) returns the whole signature if it is shorter than 16 characters.
        setDefCryptKey(sign.take(16))
        setRootPath(File(it.filesDir, mmName).absolutePath)
        // Remove the default "mmkv" directory; storage lives under mmName
        File(it.filesDir, "mmkv").delete()
    }
}
