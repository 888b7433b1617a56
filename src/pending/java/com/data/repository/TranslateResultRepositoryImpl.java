package com.data.repository;

import com.data.remote.TranslateApi;

import kotlin.text.Regex;

import unnamed.DispatcherProvider;
import unnamed.TranslateFlow;
import unnamed.TranslateResultRepository;
import unnamed.TranslateResultStore;
import unnamed.c00;
import unnamed.dg0;
import unnamed.e02;
import unnamed.jb2;
import unnamed.l50;
import unnamed.v62;

public final class TranslateResultRepositoryImpl implements TranslateResultRepository {
    public final TranslateApi api;
    public final TranslateResultStore store;
    public final DispatcherProvider dispatcher;

    public TranslateResultRepositoryImpl(TranslateApi translateApi, TranslateResultStore store, DispatcherProvider dispatcher) {
        this.api = translateApi;
        this.store = store;
        this.dispatcher = dispatcher;
    }

    // Takes the first comma-separated field outside quotes and returns the text between its first and last quote
    public static final String parseTranslatedText$lambda$4(TranslateResultRepositoryImpl repository, String response) {

        // The comma matches only when an even number of quotes follow it, so commas inside quotes
        // are kept: "a,b",c splits into "a,b" and c.
        String firstField = (String) new Regex("\\,(?=([^\"]*\"[^\"]*\")*[^\"]*$)").split(response, 0).get(0);
        String substring = firstField.substring(kotlin.text.d.r(firstField, '"', 0, false, 6) + 1, kotlin.text.d.u(firstField, '"', 0, 6));
        return jb2.k(jb2.k(substring, "_", "\n"), "-", ".");
    }

    public final dg0 translate(String fromLanguage, String toLanguage, String textQuery) {

        TranslateResultRepositoryImpl$launchTranslate$1 launchTranslate = new TranslateResultRepositoryImpl$launchTranslate$1(this, fromLanguage, toLanguage, textQuery, null);
        e02 translateFlow = new e02(launchTranslate);
        TranslateResultRepositoryImpl$launchTranslate$2 handler = new TranslateResultRepositoryImpl$launchTranslate$2(null);

        // Wrappers apply inside out: the handler goes on the launch flow first, then TranslateFlow
        // tag 0, then v62 with 22, then TranslateFlow tag 1.
        return c00.J(new TranslateFlow(new v62(new TranslateFlow(new kotlinx.coroutines.flow.f(translateFlow, handler), this, 0), 22), this, 1), l50.b);
    }
}
