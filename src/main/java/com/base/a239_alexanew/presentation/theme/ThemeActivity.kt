/*
 * Lets the user pick a light or dark theme, saves the choice through PrefManager, and on apply
 * sets the app-wide night mode, then opens IntroduceActivity. The two radio listeners store a
 * pending choice in darkMode2 and set a drawable background. Meanwhile applyTheme recolours the
 * screen from the ViewModel's theme flow, so whichever of these runs last decides the root
 * background. Back presses open an exit dialog instead of leaving the screen.
 */
package com.base.a239_alexanew.presentation.theme

import android.content.Intent
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import alexapp.echodot.echoplus.tap.com.R
import unnamed.ActivityThemeBinding
import com.base.a239_alexanew.presentation.base.BaseActivity
import com.base.a239_alexanew.presentation.introduce.IntroduceActivity
import unnamed.ExitAppDialog
import unnamed.ThemeViewModel
import unnamed.setOnSingleClickListener
import com.base.a239_alexanew.util.PrefManager
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class ThemeActivity : BaseActivity<ActivityThemeBinding>() {
    private val viewModel by viewModel<ThemeViewModel>()
    private var dialog: ExitAppDialog? = null
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityThemeBinding.inflate(inflater)
    }
    override fun initViews() {
        val binding = requireBinding<ActivityThemeBinding>()
        // Checking one button clears the other, so both are never checked at once. Unchecking
        // fires the listener with false and does nothing, so the cleared button's listener leaves
        // darkMode2 as it is.
        binding.rbLight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbDark.isChecked = false
                binding.root.setBackgroundResource(R.drawable.light_mode)
                PrefManager.darkMode2 = false
            }
        }
        binding.rbDark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbLight.isChecked = false
                binding.root.setBackgroundResource(R.drawable.dark_mode_new)
                PrefManager.darkMode2 = true
            }
        }
        binding.btnApply.setOnSingleClickListener {
            // themeCurrent comes from rbDark, but night mode comes from darkMode2. If no button
            // was checked this session, darkMode2 keeps its earlier stored value.
            PrefManager.themeCurrent = binding.rbDark.isChecked
            if (PrefManager.darkMode2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            // Calling finish removes this screen from the back stack after the theme is applied.
            startActivity(Intent(this@ThemeActivity, IntroduceActivity::class.java))
            finish()
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest theme value is
            // applied again each time the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.theme.collect {
                    applyTheme(it)
                }
            }
        }
        onBackPressedDispatcher.addCallback(this) {
            // The dialog is created on the first back press and reused after that.
            if (dialog == null) dialog = ExitAppDialog(this@ThemeActivity)
            dialog?.show()
        }
    }

    fun applyTheme(isDark: Boolean) {
        val binding = this.binding as ActivityThemeBinding
        if (isDark) {
            binding.tvLight.setTextColor(ContextCompat.getColor(this, R.color.text_sec))
            binding.tvDark.setTextColor(ContextCompat.getColor(this, R.color.text_pri))
            binding.tvTheme.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.cvTheme.setCardBackgroundColor(ContextCompat.getColor(this, R.color.black))
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.outer_space))
        } else {
            binding.tvLight.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDark.setTextColor(ContextCompat.getColor(this, R.color.text_sec))
            binding.tvTheme.setTextColor(ContextCompat.getColor(this, R.color.outer_space))
            binding.cvTheme.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
            binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.home))
        }
    }
}
