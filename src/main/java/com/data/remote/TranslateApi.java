/*
 * Declares a single Retrofit GET call to translate_a/single whose seven string arguments become
 * query parameters; being a suspend function, it hands back the raw ResponseBody for the caller to
 * parse.
 */
package com.data.remote;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslateApi {

    @GET("translate_a/single")
    Object getTranslateResult(@Query("client") String client, @Query("sl") String sourceLanguage, @Query("tl") String targetLanguage, @Query("dt") String dataType, @Query("ie") String inputEncoding, @Query("ae") String outputEncoding, @Query("q") String query, Continuation<? super ResponseBody> continuation);
}
