/*
 * Asks the remote repository to send a verification code to an email, then emits the outcome into
 * the given LiveData scope.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveDataScope
import com.aldavio.net.bean.ResponseFailed
import org.vd.dragon.repository.RemoteRepository

internal suspend fun sendEmailCode(
    email: String,
    scope: LiveDataScope<Pair<Boolean, ResponseFailed?>>,
) {
    RemoteRepository
        .callAPI(0) {
            sendEmailVerify(email)
        }
        .onSuccess {
            // On success the pair's error slot stays null; failure emits false with the error.
            scope.emit(Pair(true, null))
        }
        .onFailed { error ->
            scope.emit(Pair(false, error))
        }
}
