/*
 * Updates the voice recording screen from broadcasts, choosing the work by an action string
 * carried in an intent extra. Before reading the intent it hides the fragment's loading when the
 * fragment's active flag is set. Data actions stop the loading animation, hide the listening
 * title, show the audio area and pass the title, content and URL extras to ViewExtensions.navigate
 * inside a VoiceUpdateData. Error and no-match actions show a toast and take the audio area out of
 * the layout.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.IntentCompat;

import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather;

import unnamed.TranslateRecordVoiceBinding;
import unnamed.ViewExtensions;
import unnamed.VoiceUpdateData;

public final class TranslateRecordVoiceReceiver extends BroadcastReceiver {

    /**
     * The fragment whose views every branch reads through requireBinding(null); it is fixed at
     * construction.
     */
    public final TranslateRecordVoiceFragment fragment;

    public TranslateRecordVoiceReceiver(TranslateRecordVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This runs before the null-intent and null-action checks, so a matching broadcast can
        // hide the loading even when no branch below runs.
        if (fragment.active){
            fragment.hideLoading();
        }
        if (intent != null) {
            // The action name travels in the "ACTION_UPDATE_DATA" extra.
            String action = intent.getStringExtra("ACTION_UPDATE_DATA");
            String title = intent.getStringExtra("ACTION_TITLE");
            String content = intent.getStringExtra("ACTION_CONTENT");
            String url = intent.getStringExtra("ACTION_URL");
            // On API 33 and above the weather extra is read through IntentCompat, and below that through
            // the untyped getParcelableExtra. Either way it can be null.
            TransferWeather transferWeather = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    IntentCompat.getParcelableExtra(intent, "ACTION_TRANSFER_WEATHER", TransferWeather.class) :
                    (TransferWeather) intent.getParcelableExtra("ACTION_TRANSFER_WEATHER");
            // A missing action logs the string "null" and stops before any view changes.
            if (action == null) {
                Log.d("112233", String.valueOf(action));
                return;
            }
            switch (action) {
                // For example, title "Hi" with no content or URL extras produces
                // VoiceUpdateData("Hi", "", "", null).
                case "ACTION_UPDATE_DATA": {
                    TranslateRecordVoiceBinding binding = (TranslateRecordVoiceBinding) fragment.requireBinding(null);
                    binding.loadingView.cancelAnimation();
                    View tvTitleListening = binding.tvTitleListening;
                    tvTitleListening.setVisibility(View.INVISIBLE);
                    View lnResultVoice = binding.lnAudio;
                    lnResultVoice.setVisibility(View.VISIBLE);
                    // Each null extra becomes an empty string, so VoiceUpdateData never receives
                    // null text from this branch.
                    if (title == null) {
                        title = "";
                    }
                    if (content == null) {
                        content = "";
                    }
                    if (url == null) {
                        url = "";
                    }
                    // The weather slot is always null here, even if the intent carried a weather
                    // extra; only ACTION_UPDATE_DATA_WEATHER forwards it.
                    ViewExtensions.navigate(fragment, new VoiceUpdateData(title, content, url, null));
                    break;
                }
                // In this branch the title extra is the listening text, and it is set unchanged,
                // possibly null, before showListening is called.
                case "ACTION_UPDATE_LISTENING":
                    Log.d("112233", action);
                    ((TranslateRecordVoiceBinding) fragment.requireBinding(null)).tvTitleListening.setText(title);
                    fragment.showListening();
                    break;
                // This branch changes the same views as ACTION_ERROR_DATA: the audio area becomes
                // GONE, so it frees its layout space, while the title only becomes INVISIBLE and
                // keeps its space.
                case "ACTION_NO_MATCH":
                    Toast.makeText(fragment.requireContext(), "Empty Data", Toast.LENGTH_LONG).show();
                    TranslateRecordVoiceBinding binding2 = (TranslateRecordVoiceBinding) fragment.requireBinding(null);
                    View lnAudio = binding2.lnAudio;
                    lnAudio.setVisibility(View.GONE);
                    binding2.loadingView.cancelAnimation();
                    View tvTitleListening2 = binding2.tvTitleListening;
                    tvTitleListening2.setVisibility(View.INVISIBLE);
                    break;
                // This matches ACTION_UPDATE_DATA except that transferWeather is forwarded, and it
                // is null when the extra was absent or unreadable.
                case "ACTION_UPDATE_DATA_WEATHER": {
                    Log.d("112233", "Action_update_data_weather");
                    TranslateRecordVoiceBinding binding = (TranslateRecordVoiceBinding) fragment.requireBinding(null);
                    binding.loadingView.cancelAnimation();
                    View tvTitleListening4 = binding.tvTitleListening;
                    tvTitleListening4.setVisibility(View.INVISIBLE);
                    View lnResultVoice3 = binding.lnAudio;
                    lnResultVoice3.setVisibility(View.VISIBLE);
                    if (title == null) {
                        title = "";
                    }
                    if (content == null) {
                        content = "";
                    }
                    if (url == null) {
                        url = "";
                    }
                    ViewExtensions.navigate(fragment, new VoiceUpdateData(title, content, url, transferWeather));
                    break;
                }
                // The audio area is shown but nothing is navigated to, and the title, content and
                // URL extras are ignored.
                case "ACTION_TRANSFER_NOT_UI": {
                    Toast.makeText(fragment.requireContext(), "Listen to alexa speak", Toast.LENGTH_LONG).show();
                    TranslateRecordVoiceBinding binding3 = (TranslateRecordVoiceBinding) fragment.requireBinding(null);
                    binding3.loadingView.cancelAnimation();
                    View tvTitleListening3 = binding3.tvTitleListening;
                    tvTitleListening3.setVisibility(View.INVISIBLE);
                    View lnResultVoice2 = binding3.lnAudio;
                    lnResultVoice2.setVisibility(View.VISIBLE);
                    break;
                }
                case "ACTION_ERROR_DATA":
                    Toast.makeText(fragment.requireContext(), "Empty Data", Toast.LENGTH_LONG).show();
                    TranslateRecordVoiceBinding binding4 = (TranslateRecordVoiceBinding) fragment.requireBinding(null);
                    binding4.loadingView.cancelAnimation();
                    View tvTitleListening6 = binding4.tvTitleListening;
                    tvTitleListening6.setVisibility(View.INVISIBLE);
                    View lnAudio2 = binding4.lnAudio;
                    lnAudio2.setVisibility(View.GONE);
                    break;
                // Unlike the other error branches, the title and audio views are left as they are,
                // and the title extra itself becomes the toast text.
                case "ACTION_ERROR_SYSTEM":
                    TranslateRecordVoiceBinding binding5 = (TranslateRecordVoiceBinding) fragment.requireBinding(null);
                    binding5.loadingView.cancelAnimation();
                    TranslateRecordVoiceFragmentHideDelayKt.launchHideLoadingAfterDelay(fragment);
                    Toast.makeText(fragment.requireContext(), title, Toast.LENGTH_LONG).show();
                    break;
                // Any unknown action is only logged and leaves the UI untouched.
                default:
                    Log.d("112233", String.valueOf(action));
                    break;
            }
        }
    }
}
