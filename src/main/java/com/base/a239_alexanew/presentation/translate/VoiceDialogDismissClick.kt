/*
 * Click handler that only dismisses the dialog and ignores the clicked view.
 */
package com.base.a239_alexanew.presentation.translate

import android.view.View

private class VoiceDialogDismissClick(
    private val dialog: VoiceDialog
) : (View) -> Unit {

    override fun invoke(view: View) = dialog.dismiss()
}
