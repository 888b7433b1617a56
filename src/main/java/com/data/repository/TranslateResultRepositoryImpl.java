package com.data.repository;

import com.data.remote.TranslateApi;

import kotlin.text.Regex;

import unnamed.DispatcherProvider;
import unnamed.TranslateFlow;
import unnamed.TranslateResultRepository;
import unnamed.TranslateResultStore;
import com.domain.models.TranslateResult;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.IndexedFlow;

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
    public final String parseTranslatedText(String response) {

        // The comma matches only when an even number of quotes follow it, so commas inside quotes
        // are kept: "a,b",c splits into "a,b" and c.
        String firstField = new Regex("\\,(?=([^\"]*\"[^\"]*\")*[^\"]*$)").split(response, 0).get(0);
        return firstField.substring(firstField.indexOf('"') + 1, firstField.lastIndexOf('"')).replace("_", "\n").replace("-", ".");
    }

    public final Flow<TranslateResult> translateText(String fromLanguage, String toLanguage, String textQuery) {

        // The launch flow with its error handler: a failed request emits null.
        Flow translateFlow = LaunchTranslateFlowKt.launchTranslateFlow(this.api, fromLanguage, toLanguage, textQuery);

        // Wrappers apply inside out: the handler goes on the launch flow first, then TranslateFlow
        // tag 0, then IndexedFlow with 22, then TranslateFlow tag 1.
        return FlowKt.flowOn(new TranslateFlow(new IndexedFlow(new TranslateFlow(translateFlow, this, 0), 22), this, 1), Dispatchers.getIO());
    }
}
