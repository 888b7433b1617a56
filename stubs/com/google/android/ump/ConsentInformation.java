// Stand-in for Google UMP's ConsentInformation: no consent form is required here and ad requests are allowed.
package com.google.android.ump;

import android.app.Activity;

/**
 * This stub lacks the library's getConsentStatus, reset and privacy options requirement status.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
