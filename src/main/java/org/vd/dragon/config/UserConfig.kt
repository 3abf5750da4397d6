/*
 * Keeps the login token, auth data, a user-login flag and a Gson-serialised user profile in
 * MMKV-backed delegated properties of one object. saveLogin and logout write or clear the three
 * login values together. The profile is written only by saveUserInfo and is parsed again on every
 * getUserInfo call.
 */
package org.vd.dragon.config

import com.google.gson.Gson
import com.aldavio.base.mmkv.IMMKVDelegate
import com.aldavio.base.mmkv.MMKVDelegate
import java.util.concurrent.atomic.AtomicBoolean
import org.vd.dragon.data.LoginInfo
import org.vd.dragon.data.UserInfo

object UserConfig : IMMKVDelegate() {
    private var token by MMKVDelegate(String::class, "")
    private var auth_data by MMKVDelegate(String::class, "")
    private var userLogin by MMKVDelegate(Boolean::class, false)
    private var userInfo by MMKVDelegate(String::class, "")

    val needRefreshUserInfo = AtomicBoolean(false)

    private val  gson: Gson  by lazy {
        Gson()
    }

    fun saveLogin(info:LoginInfo, isUserLogin : Boolean) {
        userLogin = isUserLogin
        token = info.token
        auth_data = info.auth_data
    }

    fun saveUserInfo(info:UserInfo) {
        userInfo = gson.toJson(info)
    }

    fun getUserInfo(): UserInfo? {
        // Returns null instead of throwing when the stored string cannot be parsed as UserInfo.
        return runCatching {
            return@runCatching gson.fromJson(userInfo,UserInfo::class.java)
        }.getOrNull()
    }

    fun isFreeUser(): Boolean {
        // This is also false when no profile is stored or it fails to parse, because null never
        // equals "free".
        return getUserInfo()?.group_name == "free"
    }

    fun token(): String {
        return  token
    }
    fun auth(): String {
        return auth_data
    }

    fun isLogin(): Boolean {
        return token.isNotEmpty()
    }

    fun isUserLogin(): Boolean {
        return userLogin
    }
    fun logout() {
        token = ""
        auth_data = ""
        userLogin = false
    }

    override fun mmkvName(): String {
        return  "d2r2u3c5";
    }
}
