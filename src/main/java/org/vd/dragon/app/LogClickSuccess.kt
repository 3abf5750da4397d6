package org.vd.dragon.app

import androidx.lifecycle.LiveDataScope

// Emits a successful result carrying the server's message.
internal class LogClickSuccess(
    private val liveDataScope: LiveDataScope<Pair<Boolean, String?>>
) : suspend (String) -> Unit {

    /**
     * Emits through the scope given at construction.
     */
    override suspend fun invoke(message: String) {
        liveDataScope.emit(true to message)
    }
}
