/*
 * Returns the whole response body as text, with no JSON parsing.
 */
package com.aldavio.net.converter

import okhttp3.ResponseBody
import retrofit2.Converter
import kotlin.io.use

/**
 * 单纯String返回不做json解析
 */

class CompatibleGsonStringResponseBodyConverter : Converter<ResponseBody, String> {
    override fun convert(value: ResponseBody): String {
        // use closes the body after reading, even when reading throws.
        value.use { value ->
            return value.string()
        }
    }
}
