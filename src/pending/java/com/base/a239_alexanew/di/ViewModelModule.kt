package com.base.a239_alexanew.di

import com.base.a239_alexanew.presentation.commandDetail.CommandDetailViewModel
import com.base.a239_alexanew.presentation.languagePicker.LanguagePickerViewModel
import com.base.a239_alexanew.presentation.setupDetail.SetupDetailViewModel
import com.base.a239_alexanew.presentation.translate.TranslateViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import unnamed.CommandsViewModel
import unnamed.GuideViewModel
import unnamed.HelpViewModel
import unnamed.HomeViewModel
import unnamed.IntroViewModel
import unnamed.MainViewModel
import unnamed.OnboardingViewModel
import unnamed.PolicyViewModel
import unnamed.PremiumViewModel
import unnamed.RateViewModel
import unnamed.SettingViewModel
import unnamed.SetupsViewModel
import unnamed.SplashViewModel
import unnamed.TutorialViewModel

// Defines all ViewModels for dependency injection using Koin
val viewModelModule = module {

    // Each get() is resolved by type only when the ViewModel is first requested, not when the
    // module loads. A missing definition therefore fails at that screen, not at startup.
    viewModel { MainViewModel(getContext = get()) }
    viewModel { SplashViewModel() }
    viewModel { HomeViewModel() }
    viewModel { OnboardingViewModel() }
    viewModel { CommandsViewModel(useCases = get()) }
    viewModel { SetupsViewModel(useCases = get()) }
    viewModel { TranslateViewModel(getBeepUseCase = get(), performVoiceUseCase = get(), getLanguageUseCase = get(), vibrateUseCase = get(), getSetupUseCase = get(), saveDateUseCase = get()) }
    viewModel { SettingViewModel() }
    // The unnamed first argument is bound by position, so it must stay first. Koin infers its type
    // from the constructor and resolves it with get().
    viewModel { CommandDetailViewModel(get(), dbUseCases=get(), getPlaylistUseCases = get(), getPlaylistDetailUseCases = get()) }
    viewModel { SetupDetailViewModel(get(), dbUseCases=get()) }
    viewModel { LanguagePickerViewModel(playlistUseCases = get()) }
    viewModel { IntroViewModel() }
    viewModel { TutorialViewModel() }
    viewModel { PremiumViewModel() }
    viewModel { RateViewModel() }
    viewModel { PolicyViewModel() }
    viewModel { GuideViewModel() }
    viewModel { HelpViewModel() }
}
