/*
 * Runs when the language picker dialog appears. It finds the material bottom sheet container and
 * forces it fully open.
 */
package com.base.a239_alexanew.presentation.languagePicker

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the picker sheet fully expanded, on a transparent background. */
internal class BottomSheetShowListener(
    @Suppress("unused") private val fragment: LanguagePickerFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Returns quietly if the dialog is not a BottomSheetDialog or has no sheet view.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(sheet).apply {
            // With this set, the sheet does not stop at its collapsed height when it is dragged
            // down after being expanded.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
