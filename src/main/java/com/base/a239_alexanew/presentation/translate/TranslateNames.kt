package com.base.a239_alexanew.presentation.translate

import android.content.Context
import androidx.lifecycle.LiveData
import com.base.a239_alexanew.util.PrefManager
import com.domain.models.Country
import com.domain.models.TranslateRecent
import unnamed.Function1
import unnamed.RequestSignal

/** The recents adapter and the voice chooser under the names their click handlers use. */
typealias TranslateResultRecentAdapter = TranslateRecentAdapter

typealias DialogSetupVoice = VoiceDialog

/*
 * The fragment's names for the view model's signals: a granted microphone starts a recording
 * (recordRequests), leaving or entering selection mode clears the selection (chatRequests), and
 * the selected country is what the language button shows.
 */
val TranslateViewModel.microphoneGranted: RequestSignal
    get() = recordRequests

val TranslateViewModel.selectionToggled: RequestSignal
    get() = chatRequests

val TranslateViewModel.recentLiveData: LiveData<Country>
    get() = countryLiveData

/** Whether the user went through the in-app review (the phrase screen's name for it). */
var PrefManager.isRated: Boolean
    get() = hadReviewed
    set(value) {
        hadReviewed = value
    }

/**
 * The recents adapter built from the fragment's named handlers: a tap outside selection mode
 * ([onItemClick]), a tap in selection mode ([onItemSelect]) and a long press that enters selection
 * mode ([onDeleteClick]).
 */
fun TranslateRecentAdapter(
    context: Context,
    onItemClick: (TranslateRecent) -> Unit,
    onItemSelect: (TranslateRecent) -> Boolean,
    onDeleteClick: (TranslateRecent) -> Unit,
): TranslateRecentAdapter = TranslateRecentAdapter(
    context,
    recentHandler { onItemClick(it) },
    recentHandler { onItemSelect(it) },
    recentHandler { onDeleteClick(it) },
)

/** The adapter's (untyped) handler for one recent. */
private fun recentHandler(handler: (TranslateRecent) -> Any?): Function1<Any?, Any?> =
    Function1 { handler(it as TranslateRecent) }
