// Stand-in for Google UMP's UserMessagingPlatform: consent is "not required", so no form is shown and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation() {
                /** Known once the consent info was updated: consent is not required here. */
                private boolean notRequired;

                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                     OnConsentInfoUpdateSuccessListener onSuccess,
                                                     OnConsentInfoUpdateFailureListener onFailure) {
                    // Unlike UMP, nothing is fetched in this stub: onSuccess runs at once on the
                    // calling thread and onFailure is never called.
                    notRequired = true;
                    onSuccess.onConsentInfoUpdateSuccess();
                }

                @Override
                public boolean canRequestAds() {
                    return notRequired;
                }
            };
        }
        return consentInformation;
    }

    /** No form is required, so the listener is told at once that the (absent) form was dismissed without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
