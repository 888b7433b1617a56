package com.data.module

import alexapp.echodot.echoplus.tap.com.R
import android.content.Context
import com.data.remote.TranslateApi
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

val networkModule = module {
    single {
        val context = get<Context>()
        val cache = Cache(context.cacheDir, HTTP_CACHE_SIZE)
        val networkInterceptor = ResponseHeaderInterceptor()
        // Level NONE means this interceptor logs nothing.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(logging)
            .addNetworkInterceptor(networkInterceptor)
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .writeTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS)
            .build()
    }
    single<Converter.Factory> {
        val json = Json {
            // 필요시 확정이 아닌 필드를 추가해도 serialize가 이슈가 생기지 않도록 해줌
            ignoreUnknownKeys = true
        }
        val mediaType = "application/json".toMediaType()
        json.asConverterFactory(mediaType)
    }
    single<TranslateApi> {
        Retrofit.Builder()
            .run {
                // Retrofit requires the base URL to end with "/".
                // The translate server: the system property translate.base.url when set, else
                // the translate_base_url string.
                baseUrl(System.getProperty("translate.base.url") ?: get<Context>().getString(R.string.translate_base_url))
                // Resolves the OkHttpClient and Converter.Factory singles declared above.
                client(get())
                addConverterFactory(get())
            }
            .build()
            .create(TranslateApi::class.java)
    }
}

/** Size limit of the HTTP response cache, in bytes. */
private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
