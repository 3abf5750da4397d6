/*
 * Wraps remote update and notice checks as LiveData pairs that carry true with a payload when
 * something is found and false with null when the call fails, and delegates the device-token
 * check.
 */
package org.vd.dragon.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import org.vd.dragon.data.Android
import org.vd.dragon.data.Notice
import org.vd.dragon.repository.RemoteRepository

class HomeViewModel : ViewModel() {
    /**
     * Emits nothing when the call succeeds without a usable update, so observers only ever see a
     * found update or a failure.
     */
    fun checkAppUpdate(): LiveData<Pair<Boolean, Android?>> = liveData {
        RemoteRepository.callAPI { checkAppUpdate() }
            .onSuccess {
                // has update version and url not blank
                if (it.android.hasNewVersion() && it.android.download_url.isNotBlank()) emit(
                    true to it.android
                )
            }
            .onFailed { emit(false to null) }
    }

    fun checkAppNotice(): LiveData<Pair<Boolean, Notice?>> = liveData {
        RemoteRepository.callAPI { checkAppNotice() }
            .onSuccess {
                // A false status likewise emits nothing.
                if (it.status) emit(true to it.notice)
            }
            .onFailed { emit(false to null) }
    }

    /**
     * DeviceTokenCheck is passed in as the liveData builder block.
     */
    fun checkDeviceToken(): LiveData<Pair<Boolean, String?>> =
        liveData(block = DeviceTokenCheck())
}
