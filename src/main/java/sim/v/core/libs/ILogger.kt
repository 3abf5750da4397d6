/*
 * Debug logging sink; SimLog.create supplies implementations that tag and gate each message.
 */
package sim.v.core.libs

interface ILogger {
    fun d(msg: String)
}
