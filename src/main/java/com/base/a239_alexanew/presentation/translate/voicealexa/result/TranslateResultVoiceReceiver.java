/*
 * Handles the same broadcast actions and extras for the result screen, but draws results into the
 * fragment's own views instead of navigating. It first hides the loading when the fragment's
 * isFirst flag is set. A data action shows the voice result area, hides the weather area and date,
 * sets the title and content text and loads the URL image with Glide. The weather action hands the
 * weather object to showWeather, while the other actions show a toast or call showListening.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa.result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.IntentCompat;

import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather;
import com.bumptech.glide.Glide;

import alexapp.echodot.echoplus.tap.com.databinding.FragmentResultVoiceBinding;

public final class TranslateResultVoiceReceiver extends BroadcastReceiver {

    public final TranslateResultVoiceFragment fragment;

    public TranslateResultVoiceReceiver(TranslateResultVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Loading is hidden based on isFirst rather than an active flag, and it happens before the
        // intent is checked.
        if (fragment.isFirst){
            fragment.hideLoading();
        }
        if (intent != null) {
            // The action name travels in the "ACTION_UPDATE_DATA" extra.
            String action = intent.getStringExtra("ACTION_UPDATE_DATA");
            String title = intent.getStringExtra("ACTION_TITLE");
            String content = intent.getStringExtra("ACTION_CONTENT");
            String url = intent.getStringExtra("ACTION_URL");
            TransferWeather transferWeather = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    IntentCompat.getParcelableExtra(intent, "ACTION_TRANSFER_WEATHER", TransferWeather.class) :
                    (TransferWeather) intent.getParcelableExtra("ACTION_TRANSFER_WEATHER");
            // A missing action returns silently, with no log.
            if (action == null) {
                return;
            }
            switch (action) {
                case "ACTION_UPDATE_DATA": {
                    FragmentResultVoiceBinding binding = fragment.requireBinding(null);
                    View lnResultVoice = binding.lnResultVoice;
                    lnResultVoice.setVisibility(View.VISIBLE);
                    View lnResultWeather = binding.lnResultWeather;
                    lnResultWeather.setVisibility(View.GONE);
                    View tvDate = binding.tvDate;
                    tvDate.setVisibility(View.GONE);
                    // The title and content are set as received, with no empty-string
                    // substitution, so null extras reach the views as null.
                    binding.tvTitleResult.setText(title);
                    Glide.with(fragment.requireContext()).load(url).into(binding.imgResultAlexaVoice);
                    binding.tvContent.setText(content);
                    break;
                }
                case "ACTION_UPDATE_LISTENING":
                    Log.d("112233", action);
                    fragment.showListening();
                    break;
                case "ACTION_NO_MATCH":
                    Toast.makeText(fragment.requireContext(), "Empty Data", Toast.LENGTH_LONG).show();
                    break;
                // The weather object is passed straight through and is null when the extra was
                // absent.
                case "ACTION_UPDATE_DATA_WEATHER": {
                    fragment.showWeather(transferWeather);
                    break;
                }
                case "ACTION_TRANSFER_NOT_UI": {
                    Toast.makeText(fragment.requireContext(), "Listen to alexa speak", Toast.LENGTH_LONG).show();
                    break;
                }
                case "ACTION_ERROR_DATA":
                    Toast.makeText(fragment.requireContext(), "Empty Data", Toast.LENGTH_LONG).show();
                    break;
                // The title extra is used as the error message shown in the toast.
                case "ACTION_ERROR_SYSTEM":
                    TranslateResultVoiceFragmentHideDelayKt.launchHideLoadingAfterDelay(fragment);
                    Toast.makeText(fragment.requireContext(), title, Toast.LENGTH_LONG).show();
                    break;
                // Unknown actions are ignored without logging.
                default:
                    break;
            }
        }
    }
}
