/*
 * create returns tag-bound loggers that read debug and printer on every message. Later calls to
 * debug or println therefore affect loggers that already exist.
 */
package sim.v.core.libs

import android.util.Log

object SimLog {
    @Volatile
    private var debug = false

    /**
     * Defaults to a no-op, so nothing is printed until println supplies a printer, even with debug
     * on.
     */
    @Volatile
    private var printer: (priority: Int, tag: String, msg: String) -> Unit = { _, _, _ -> }

    /**
     * 是否输出debug日志
     */
    fun debug(debug: Boolean) {
        this.debug = debug
    }

    /**
     * 日志输出方式
     */
    fun println(printer: (priority: Int, tag: String, msg: String) -> Unit) {
        this.printer = printer
    }

    fun create(tag: String): ILogger = object : ILogger {
        override fun d(msg: String) {
            if (debug) {
                printer(Log.DEBUG, tag, msg)
            }
        }
    }
}
