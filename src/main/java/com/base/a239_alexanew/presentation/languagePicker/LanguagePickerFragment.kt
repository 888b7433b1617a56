/*
 * Shows a searchable country list in a transparent bottom sheet dialog and passes the picked
 * country to the view model. The view model's state fills the adapter's list. Picking a row hides
 * the keyboard and then calls selectCountry.
 */
package com.base.a239_alexanew.presentation.languagePicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import unnamed.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import alexapp.echodot.echoplus.tap.com.R
import alexapp.echodot.echoplus.tap.com.databinding.FragmentLanguagePickerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.CountryAdapter
import unnamed.setSafeOnClickListener

class LanguagePickerFragment : BaseFragment<FragmentLanguagePickerBinding>() {
    private val viewModel by viewModel<LanguagePickerViewModel>()
    /**
     * Built lazily, so mContext is read only on first use in initView. requireNotNull throws if
     * mContext is null at that moment.
     */
    private val countryAdapter by lazy {
        CountryAdapter(requireNotNull(mContext)) {
            // Hide the keyboard before applying the selection
            view?.let {
                // The view?.let skips hiding the keyboard when the fragment has no view, but the
                // selection still goes through.
                val inputMethodManager =
                    it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
            viewModel.selectCountry(it)
        }
    }

    override fun initView() {
        binding.btnClose.setSafeOnClickListener {
            dismiss()
        }
        binding.rvLanguage.setHasFixedSize(true)
        binding.rvLanguage.adapter = countryAdapter
        binding.searchBar.setOnQueryTextListener(SearchQueryListener(this))
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed, so the
        // adapter gets no lists for a dead view.
        viewModel.state.observe(viewLifecycleOwner) { countryAdapter.submitList(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentLanguagePickerBinding {
        return FragmentLanguagePickerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog reads theme, so the sheet is built with the
        // transparent theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
