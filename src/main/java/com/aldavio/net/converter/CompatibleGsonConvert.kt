/*
 * Retrofit converter factory that shares one Gson instance: response converters are chosen by
 * target type, and request bodies are always encoded through a Gson adapter for the parameter
 * type. The optional pre-check callback receives the Gson and the raw body text and returns a
 * Boolean-String pair. It is passed only to non-String response converters.
 */
package com.aldavio.net.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.Pair
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 基于Gson的转换工厂，String类型直接返回原始内容，其余类型交由Gson解析
 */
class CompatibleGsonConvert(
    private val gson: Gson = Gson(),
    private val onResponsePreCheckCallback: ((gson: Gson, body: String) -> Pair<Boolean, String>)? = null
) : Converter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Only an exact String class match takes this branch, which skips both Gson and the
        // pre-check so the body text comes back unparsed.
        return if(type == String::class.java) {
            CompatibleGsonStringResponseBodyConverter()
        } else {
            CompatibleGsonResponseBodyConverter(
                gson,
                gson.getAdapter(TypeToken.get(type)),
                onResponsePreCheckCallback
            )
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return CompatibleGsonRequestBodyConverter(
            gson,
            gson.getAdapter(TypeToken.get(type))
        )
    }
}
