package com.data.module

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Reads and writes bodies as the JSON text of [format]. */
class KotSerializer(private val format: Json) {
    @Suppress("UNCHECKED_CAST")
    fun serializer(type: Type): KSerializer<Any?> = format.serializersModule.serializer(type) as KSerializer<Any?>

    fun fromResponseBody(loader: KSerializer<Any?>, body: ResponseBody): Any? =
        format.decodeFromString(loader, body.string())

    fun toRequestBody(contentType: MediaType, saver: KSerializer<Any?>, value: Any?): RequestBody =
        format.encodeToString(saver, value).toRequestBody(contentType)
}

/**
 * Retrofit converters for kotlinx-serializable bodies: responses are decoded and request bodies
 * encoded (as [contentType]) by [serializer].
 */
class JsonConverterFactory(
    private val contentType: MediaType,
    private val serializer: KotSerializer
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val loader = serializer.serializer(type)
        return Converter<ResponseBody, Any?> { body -> body.use { serializer.fromResponseBody(loader, it) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver = serializer.serializer(type)
        return Converter<Any?, RequestBody> { value -> serializer.toRequestBody(contentType, saver, value) }
    }
}
