package org.vd.dragon

import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.vd.dragon.config.UserConfig
import org.vd.dragon.login.LoginFragment
import org.vd.dragon.router.NavRouter

/** Registers an account on the stand-in over HTTP, with the form the register screen sends; returns its token. */
fun register(name: String, inviteCode: String = "", password: String = "secret123"): String {
    val form = FormBody.Builder().add("username", name).add("password", password)
        .add("email", "$name@example.org").add("invite_code", inviteCode).build()
    OkHttpClient().newCall(Request.Builder().url(StandIn.server.baseUrl() + "miniapi/passport/auth/register").post(form).build())
        .execute().use {
            val body = JsonParser.parseString(it.body!!.string()).asJsonObject
            check(body["code"].asInt == 200) { "register $name: $body" }
            return body["data"].asJsonObject["token"].asString
        }
}

/** Logs in through the app's login screen (agreement ticked) and waits for the account's user info. */
fun signIn(host: NavHostFragment, name: String, password: String = "secret123") {
    NavRouter.User.login(host.childFragmentManager.primaryNavigationFragment!!)
    waitFor { host.childFragmentManager.primaryNavigationFragment is LoginFragment }
    val login = host.childFragmentManager.primaryNavigationFragment as LoginFragment
    login.binding.etAccount.setText(name)
    login.binding.etPwd.setText(password)
    login.binding.tvCheckAgree.performClick()
    login.binding.btnLogin.performClick()
    waitFor { UserConfig.isUserLogin() && UserConfig.getUserInfo()?.email == "$name@example.org" && host.navController.currentDestination?.id == R.id.home }
}
