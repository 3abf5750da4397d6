/*
 * Exposes user account actions as LiveData streams that emit a success flag and an optional
 * failure. init posts any cached user from UserConfig, then either logs in by device or refreshes
 * from the server. Network calls go through RemoteRepository.callAPI, and results are passed to
 * separate handlers. Logging out clears local state and falls back to device login.
 */
package org.vd.dragon.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.aldavio.base.ext.SimRandom
import com.aldavio.base.ext.hash
import com.aldavio.net.bean.ResponseFailed

import org.vd.dragon.config.AppConfig
import org.vd.dragon.config.UserConfig
import org.vd.dragon.data.UserInfo
import org.vd.dragon.repository.RemoteRepository

class UserViewModel : ViewModel() {
    /**
     * Seeded from the local cache in init; the success handlers also receive this view model.
     */
    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()

    fun init(): LiveData<Pair<Boolean, ResponseFailed?>> {
        //如果有本地用户信息 先拿本地的
        UserConfig.getUserInfo()?.let { userInfoLiveData.postValue(it) }
        // 如果用户没有登录 先用设备号登录
        return if (!UserConfig.isUserLogin()) deviceLogin()
        else refreshUserInfo()
    }

    private fun deviceLogin() = liveData<Pair<Boolean, ResponseFailed?>> {
        val deviceId = AppConfig.deviceId
        // A new random code on each call, so repeated logins with the same device id produce
        // different signatures.
        val deviceCode = SimRandom.randomEngineCode(10)
        // 签名: MD5(设备号 + 随机码 + 签名密钥)
        val signCode = (deviceId + deviceCode + "SIGN_KEY_PLACEHOLDER").hash("MD5")
        RemoteRepository.callAPI {
            deviceLogin(deviceId, deviceCode, signCode)
        }.onSuccess {
            deviceLoginSuccess(this@UserViewModel, this, it)
        }.onFailed {
            deviceLoginFailure(this, it)
        }
    }

    /**
     * These builders pass a handler object as the liveData block, so the coroutine body lives in
     * that class.
     */
    fun userLogin(username: String, password: String) =
        liveData(block = UserLogin(username, password))

    fun userRegister(username: String, password: String, email: String, invite: String) =
        liveData(block = UserRegister(username, password, email, invite))

    fun userForgetPwd(email: String, password: String, code: String) =
        liveData(block = UserForgetPwd(email, password, code))

    fun getEmailCode(email: String) = liveData<Pair<Boolean, ResponseFailed?>> {
        sendEmailCode(email, this)
    }

    fun updatePwd(oldPwd: String, newPwd: String) =
        liveData(block = UpdatePwd(oldPwd, newPwd))

    fun refreshUserInfo() = liveData<Pair<Boolean, ResponseFailed?>> {
        RemoteRepository.callAPI { fetchUserInfo(this) }
            .onSuccess { saveRefreshedUserInfo(this@UserViewModel, this, it) }
            .onFailed(RefreshUserInfoFailure(this))
    }

    fun exitLogin(): LiveData<Pair<Boolean, ResponseFailed?>> {
        // The local logout runs first, so the device login that follows starts from cleared user
        // state.
        UserConfig.logout()
        return deviceLogin()
    }
}
