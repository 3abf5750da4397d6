/*
 * Converts an HTTP response body into T with Gson. An optional callback may first swap the raw
 * text. Parsing fails if anything is left over after the value.
 */
package com.aldavio.net.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import kotlin.Pair
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

/**
 * 对象解析，解析前可通过预校验回调替换原始数据；JSON未完整消费时抛出异常
 */

class CompatibleGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val onResponsePreCheckCallback: ((gson: Gson, body: String) -> Pair<Boolean, String>)? = null
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // use closes the response body on every exit path, including when the exception below is
        // thrown.
        value.use { value ->
            val string = value.string()
            // With no callback the pair defaults to (true, original text). A callback that returns
            // false makes its second value the text that gets parsed.
            val (isPreCheckValid, body) =
                onResponsePreCheckCallback?.invoke(gson, string) ?: (true to string)
            //如果校验通过，则沿用原始数据，否则采用预处理返回的数据
            val newValue = if (isPreCheckValid) string else body
            // The text is re-encoded and read back with the same charset, from the Content-Type
            // header or UTF-8 when absent, so its characters round-trip.
            val charset = value.contentType()?.charset() ?: Charsets.UTF_8
            val inputStream = ByteArrayInputStream(newValue.toByteArray(charset = charset))
            val jsonReader: JsonReader = gson.newJsonReader(InputStreamReader(inputStream, charset))
            val result = adapter.read(jsonReader)
            // Any token left after the parsed value, such as a second object, ends in an exception
            // instead of being silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }

}
