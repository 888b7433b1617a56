/*
 * Click handler that runs the dialog's onRecordClick callback first and then dismisses the dialog.
 */
package com.base.a239_alexanew.presentation.translate

import android.view.View

private class VoiceDialogRecordClick(
    private val dialog: VoiceDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.onRecordClick.invoke()
        dialog.dismiss()
    }
}
