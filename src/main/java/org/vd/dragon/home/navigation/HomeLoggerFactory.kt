/*
 * Creates a new logger tagged HomeFragment on every call.
 */
package org.vd.dragon.home.navigation

import sim.v.core.libs.ILogger
import sim.v.core.libs.SimLog

internal object HomeLoggerFactory : Function0<ILogger> {
    override fun invoke(): ILogger = SimLog.create("HomeFragment")
}
