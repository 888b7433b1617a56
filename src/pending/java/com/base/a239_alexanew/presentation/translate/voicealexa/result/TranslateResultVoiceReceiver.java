package com.base.a239_alexanew.presentation.translate.voicealexa.result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.base.a239_alexanew.presentation.translate.voicealexa.model.TransferWeather;
import com.bumptech.glide.Glide;

import unnamed.TranslateResultVoiceBinding;
import unnamed.c00;
import unnamed.v1;
import unnamed.vw0;

/**
 * Result-screen receiver that uses the same extras and action names as the recording screen, but
 * updates the result views in place instead of navigating.
 */
public final class TranslateResultVoiceReceiver extends BroadcastReceiver {

    public final TranslateResultVoiceFragment fragment;

    public TranslateResultVoiceReceiver(TranslateResultVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (fragment.active){
            fragment.hideLoading();
        }
        if (intent != null) {
            // The action name travels in the "ACTION_UPDATE_DATA" extra.
            String action = intent.getStringExtra("ACTION_UPDATE_DATA");
            String title = intent.getStringExtra("ACTION_TITLE");
            String content = intent.getStringExtra("ACTION_CONTENT");
            String url = intent.getStringExtra("ACTION_URL");
            TransferWeather transferWeather = Build.VERSION.SDK_INT >= 33 ?
                    (TransferWeather) v1.h(intent) :
                    (TransferWeather) intent.getParcelableExtra("ACTION_TRANSFER_WEATHER");
            // A missing action returns here without logging, after hideLoading has already run.
            if (action == null) {
                return;
            }
            switch (action) {
                // Shows the plain result block and hides the weather block and the date. Title,
                // content and url are used as received and may be null.
                case "ACTION_UPDATE_DATA": {
                    TranslateResultVoiceBinding binding = (TranslateResultVoiceBinding) fragment.requireBinding(null);
                    View lnResultVoice = binding.lnResultVoice;
                    vw0.e(lnResultVoice, "lnResultVoice");
                    lnResultVoice.setVisibility(View.VISIBLE);
                    View lnResultWeather = binding.lnResultWeather;
                    vw0.e(lnResultWeather, "lnResultWeather");
                    lnResultWeather.setVisibility(View.GONE);
                    View tvDate = binding.tvDate;
                    vw0.e(tvDate, "tvDate");
                    tvDate.setVisibility(View.GONE);
                    binding.tvTitle.setText(title);
                    Glide.with(fragment.requireContext()).load(url).into(binding.imgResult);
                    binding.tvContent.setText(content);
                    break;
                }
                // Only the fragment's listening state changes, and the title extra is ignored.
                case "ACTION_UPDATE_LISTENING":
                    Log.d("112233", action);
                    fragment.showListening();
                    break;
                case "ACTION_NO_MATCH":
                    Toast.makeText(fragment.requireContext(), "Empty Data", Toast.LENGTH_LONG).show();
                    break;
                // transferWeather is passed on even when the extra was absent and it is null.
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
                // The title extra becomes the toast text and may be null.
                case "ACTION_ERROR_SYSTEM":
                    c00.f0(c00.S(fragment), null, null, new TranslateResultVoiceFragment$broadCastReceiver$1$onReceive$2(fragment, null), 3);
                    Toast.makeText(fragment.requireContext(), title, Toast.LENGTH_LONG).show();
                    break;
                // Unknown actions are dropped without a log.
                default:
                    break;
            }
        }
    }
}
