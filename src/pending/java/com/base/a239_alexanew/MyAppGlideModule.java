package com.base.a239_alexanew;

import android.content.Context;

import com.bumptech.glide.Glide;

import okhttp3.logging.HttpLoggingInterceptor$Level;

import unnamed.AppGlideModule;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.Intrinsics;
import unnamed.LoggingInterceptor;
import unnamed.OkHttpGlideFactory;
import unnamed.Registry;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(0);
        // Level NONE keeps the interceptor silent, though it still sits in the client's
        // interceptor list.
        HttpLoggingInterceptor$Level level = HttpLoggingInterceptor$Level.NONE;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.level = level;
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        httpClientBuilder.interceptors.add(loggingInterceptor);
        // The factory wraps a client built from this builder, so it carries the silent logging
        // interceptor.
        glide.c.b().l(new OkHttpGlideFactory(new HttpClient(httpClientBuilder)));
    }
}
