package com.data.remote;

import unnamed.bw;
import unnamed.gs1;
import unnamed.qm0;
import unnamed.wy1;

public interface TranslateApi {

    @qm0("translate_a/single")
    Object getTranslateResult(@gs1("client") String client, @gs1("sl") String sourceLanguage, @gs1("tl") String targetLanguage, @gs1("dt") String dataType, @gs1("ie") String inputEncoding, @gs1("ae") String outputEncoding, @gs1("q") String query, bw<? super wy1> continuation);
}
