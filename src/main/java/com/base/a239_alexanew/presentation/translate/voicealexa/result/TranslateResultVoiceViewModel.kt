package com.base.a239_alexanew.presentation.translate.voicealexa.result

import androidx.lifecycle.ViewModel

/** Result screen: everything it shows comes with its arguments and the service's broadcasts. */
class TranslateResultVoiceViewModel : ViewModel()
