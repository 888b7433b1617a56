/*
 * Runs the app's main screen and ties several lifetimes to it. Each onStart shuts down the
 * previous text-to-speech engine and stores a new one on the view model's shared manager.
 * onDestroy shuts that engine down and stops the voice-recording service. initViews sends back
 * presses either to fragment popping or to an exit dialog, and shows a reinstall dialog whenever a
 * reinstall message is stored.
 */
package com.base.a239_alexanew.presentation.main

import alexapp.echodot.echoplus.tap.com.databinding.ActivityMainBinding
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import com.base.a239_alexanew.presentation.base.BaseActivity
import com.base.a239_alexanew.presentation.translate.voicealexa.service.RecordVoiceService
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AppPrefs
import unnamed.ExitAppDialog
import unnamed.MainViewModel
import unnamed.PremiumChecker
import unnamed.ReinstallDialog
import unnamed.TtsInitListener

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Both dialogs are built on first need and then kept, so repeated back presses reuse the same
     * dialog.
     */
    private var exitDialog: ExitAppDialog? = null
    private var reinstallDialog: ReinstallDialog? = null
    private val viewModel: MainViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        ActivityMainBinding.inflate(inflater)

    override fun onDestroy() {
        viewModel.ttsManager.tts?.shutdown()
        stopService(Intent(this, RecordVoiceService::class.java))
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val ttsManager = viewModel.ttsManager
        // A fresh engine is built on every start and stored on the shared manager; the one from
        // the previous start is shut down first so it does not leak.
        ttsManager.tts?.shutdown()
        ttsManager.tts = TextToSpeech(this, TtsInitListener(ttsManager))
    }

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this) {
            // This counts attached fragments; with one or none, back shows the exit dialog instead
            // of finishing the activity.
            if (supportFragmentManager.fragments.size > 1) {
                supportFragmentManager.popBackStack()
                return@addCallback
            }

            if (exitDialog == null) exitDialog = ExitAppDialog(this@MainActivity)
            exitDialog?.show()
        }

        if (AppPrefs.reinstallMessage.isNotEmpty()) {
            if (reinstallDialog == null) reinstallDialog = ReinstallDialog(this)
            // The message is read again when confirm is pressed, not when the dialog opens.
            reinstallDialog?.onConfirm = {
                PremiumChecker.showReinstallWarning(this, AppPrefs.reinstallMessage)
            }
            reinstallDialog?.show()
        }
    }
}
