/*
 * Function types for configuring Retrofit and OkHttp builders and for pre-checking a raw response
 * string with Gson.
 */
package com.aldavio.net

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit

typealias RetrofitBuilderCallback = Retrofit.Builder.() -> Unit
typealias OkHttpBuilderCallback = (OkHttpClient.Builder) -> Unit
typealias OnResponsePreCheckCallback = (gson: Gson, result: String) -> Pair<Boolean, String>
