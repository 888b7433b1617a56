/*
 * Lets the user pick an app language from a one-column list and apply it. Taps from the adapter go
 * into selectedLanguageFlow, and each code it emits is stored in selectedLanguage, marked on the
 * view model's language list and submitted to the adapter. Apply sets the locale from
 * selectedLanguage. It then opens ThemeActivity or just finishes, depending on
 * PrefManager.hadShowIntroduction2, and the same flag decides what Back does.
 */
package com.base.a239_alexanew.presentation.language

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.a239_alexanew.presentation.base.BaseActivity
import com.base.a239_alexanew.presentation.theme.ThemeActivity
import com.base.a239_alexanew.util.PrefManager
import fxc.dev.common.extension.flow.concat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLanguageBinding
import unnamed.AppLocale
import unnamed.ExitAppDialog
import unnamed.LanguageAdapter
import unnamed.LanguageItem
import unnamed.LanguageViewModel
import unnamed.LocaleManager
import unnamed.onClick

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModel<LanguageViewModel>()

    private var exitDialog: ExitAppDialog? = null

    /**
     * Holds the last code seen by the map step below, and the Apply handler reads it.
     */
    private var selectedLanguage: String? = null

    private val languageAdapter by lazy {
        LanguageAdapter { selectedLanguageFlow.value = it }
    }

    /**
     * Starts as null, and mapNotNull drops that null, so this flow emits no code until the user
     * taps an item.
     */
    private val selectedLanguageFlow = MutableStateFlow<LanguageItem?>(null)

    override fun inflateBinding(inflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(inflater)
    }

    override fun initViews() {

        with(binding) {
            rvLanguage.layoutManager = GridLayoutManager(this@LanguageActivity, 1)
            rvLanguage.adapter = languageAdapter
            btnApply.onClick {
                // For example, "fr" becomes AppLocale.of("fr"), while null or "" falls to
                // AppLocale.DEFAULT.
                if (!selectedLanguage.isNullOrEmpty()) {
                    LocaleManager.setLocale(AppLocale.of(selectedLanguage))
                } else {
                    LocaleManager.setLocale(AppLocale.DEFAULT)
                }
                if (!PrefManager.hadShowIntroduction2) {
                    startActivity(Intent(this@LanguageActivity, ThemeActivity::class.java))
                    finish()
                } else {
                    finish()
                }
            }
            lifecycleScope.launch {
                // Collection restarts each time the activity reaches STARTED and stops when it
                // drops below, so the scroll is repeated on each return.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.languagesStateFlow.collect { languages ->
                        val selectedIndex = languages.indexOfFirst { it.selected }
                        rvLanguage.scrollToPosition(selectedIndex)
                    }
                }
            }
        }

        // Falls back to the first application locale when nothing has been picked yet
        selectedLanguageFlow
            .mapNotNull { it?.code }
            .concat(if (!LocaleManager.getAppLocales().isEmpty()) LocaleManager.getAppLocales().get(DEFAULT_INDEX)!!.language else null)
            .map { code ->
                selectedLanguage = code
                // Changes the view model's items in place, resetting every selected flag so that
                // only items whose code equals the emitted code stay true.
                val languages = viewModel.languages
                languages.forEach {
                    it.selected = code == it.code
                }
                languages
            }
            .asLiveData()
            .observe(this) { languages ->
                languageAdapter.differ.submitList(languages.map {
                    LanguageItem(it.title, it.code, it.name, it.selected)
                }) {
                    // This callback runs after the differ commits the list, so the scroll uses the
                    // updated positions.
                    binding.rvLanguage.scrollToPosition(languages.indexOfFirst { it.selected })
                }
            }

        onBackPressedDispatcher.addCallback(this) {
            if (!PrefManager.hadShowIntroduction2) {
                // The dialog is built on the first back press and reused on later ones.
                if (exitDialog == null) {
                    exitDialog = ExitAppDialog(this@LanguageActivity)
                }
                exitDialog?.show()
            } else {
                showBackwardInterstitialAdThen {
                    finish()
                }
            }
        }

    }

}
