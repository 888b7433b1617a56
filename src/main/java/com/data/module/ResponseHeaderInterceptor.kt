/*
 * Adds a short public max-age to successful GET responses that carry no Cache-Control header, so
 * that OkHttp's cache can reuse them for a minute.
 */
package com.data.module

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that lets the HTTP cache keep successful GET responses for
 * [MAX_AGE_SECONDS] when the server sends no caching headers of its own.
 */
class ResponseHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Non-GET requests, failed responses and responses that already have Cache-Control pass
        // through unchanged.
        if (chain.request().method != "GET" || !response.isSuccessful || response.header("Cache-Control") != null) {
            return response
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$MAX_AGE_SECONDS")
            .build()
    }

    private companion object {
        const val MAX_AGE_SECONDS = 60
    }
}
