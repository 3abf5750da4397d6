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
            // Any other code fails at once, with the whole answer in the message, rather than
            // later at a missing token.
            check(body["code"].asInt == 200) { "register $name: $body" }
            return body["data"].asJsonObject["token"].asString
        }
}

/** The first invite code of the account with [token]. */
fun inviteCode(token: String): String =
    OkHttpClient().newCall(Request.Builder().url(StandIn.server.baseUrl() + "miniapi/user/invite/fetch?token=$token").build())
        .execute().use {
            // Fails if the account has no code, since there is no element 0 in an empty array.
            JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["codes"].asJsonArray[0].asJsonObject["code"].asString
        }

/**
 * Logs in by name or e-mail through the app's login screen (opened unless it is shown), agreement ticked, and waits
 * for home with the account's user info ([register]'s e-mail for a name).
 */
fun signIn(host: NavHostFragment, account: String, password: String = "secret123") {
    if (host.current !is LoginFragment) NavRouter.User.login(host.current)
    val login = host.reach<LoginFragment>()
    login.binding.etAccount.setText(account)
    login.binding.etPwd.setText(password)
    login.binding.tvCheckAgree.performClick()
    login.binding.btnLogin.performClick()
    val email = if ("@" in account) account else "$account@example.org"
    // All three must hold together: signed in as a user, the info fetched for this account, and
    // the home screen reached.
    waitFor { UserConfig.isUserLogin() && UserConfig.getUserInfo()?.email == email && host.navController.currentDestination?.id == R.id.home }
}
