/*
 * Registers a factory for each screen's ViewModel in one Koin module, so screens can obtain them
 * through Koin instead of constructing them. Each bare get() is resolved by Koin from definitions
 * in other modules when the ViewModel is first requested, not when this module loads. The p ->
 * entries take one runtime argument that the requesting screen must pass in.
 */
package com.base.a239_alexanew.di

import com.base.a239_alexanew.presentation.commandDetail.CommandDetailViewModel
import com.base.a239_alexanew.presentation.languagePicker.LanguagePickerViewModel
import com.base.a239_alexanew.presentation.setupDetail.SetupDetailViewModel
import com.base.a239_alexanew.presentation.translate.TranslateViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import unnamed.CommandsViewModel
import com.base.a239_alexanew.presentation.translate.voicealexa.LoginViewModel
import com.base.a239_alexanew.presentation.translate.voicealexa.result.TranslateResultVoiceViewModel
import unnamed.ConnectDeviceViewModel
import unnamed.GuideViewModel
import unnamed.HelpViewModel
import unnamed.HomeViewModel
import unnamed.IntroduceViewModel
import unnamed.LanguageViewModel
import unnamed.MainViewModel
import unnamed.OnboardingViewModel
import unnamed.PolicyViewModel
import unnamed.PremiumViewModel
import unnamed.RateViewModel
import unnamed.RecordVoiceViewModel
import unnamed.SettingViewModel
import unnamed.SetupsViewModel
import unnamed.SplashViewModel
import unnamed.SubscriptionViewModel
import unnamed.ThemeViewModel
import unnamed.TranslateGetStartedViewModel
import unnamed.TutorialViewModel

// Defines all ViewModels for dependency injection using Koin
val viewModelModule = module {

    // If no module provides the context type, the failure shows up only when this ViewModel is
    // first requested.
    viewModel { MainViewModel(context = get()) }
    viewModel { SplashViewModel() }
    viewModel { HomeViewModel() }
    viewModel { OnboardingViewModel() }
    viewModel { CommandsViewModel(useCases = get()) }
    viewModel { SetupsViewModel(useCases = get()) }
    // Each positional get() takes its type from the matching constructor parameter, so every one
    // of the six parameter types needs a definition somewhere in Koin.
    viewModel { TranslateViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SettingViewModel() }
    // The first value in p comes from the caller's parametersOf, and the other two come from the
    // module graph; omitting the parameter makes resolution fail.
    viewModel { p -> CommandDetailViewModel(p.get(), get(), get()) }
    // Same pattern as above: the first argument must be supplied by the caller through
    // parametersOf.
    viewModel { p -> SetupDetailViewModel(p.get(), get()) }
    viewModel { LanguagePickerViewModel(get()) }
    viewModel { IntroduceViewModel() }
    viewModel { TutorialViewModel() }
    viewModel { PremiumViewModel() }
    viewModel { RateViewModel() }
    viewModel { PolicyViewModel() }
    viewModel { GuideViewModel() }
    viewModel { HelpViewModel() }
    viewModel { ThemeViewModel() }
    viewModel { LanguageViewModel() }
    viewModel { SubscriptionViewModel() }
    viewModel { ConnectDeviceViewModel() }
    viewModel { RecordVoiceViewModel() }
    viewModel { TranslateResultVoiceViewModel() }
    viewModel { TranslateGetStartedViewModel() }
    viewModel { LoginViewModel() }
}
