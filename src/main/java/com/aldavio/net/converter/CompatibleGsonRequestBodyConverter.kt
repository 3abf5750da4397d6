/*
 * Writes the value with the given TypeAdapter, using Gson's JsonWriter settings, into an in-memory
 * buffer as UTF-8, and returns the bytes as an application/json body.
 */
package com.aldavio.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import kotlin.text.Charsets

/**
 * 请求体以Gson序列化为JSON
 */
class CompatibleGsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's buffered characters into the buffer; reading before it
        // could miss them.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody("application/json; charset=UTF-8".toMediaType())
    }
}
