package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information (UMP is Google's and needs its servers). An
 * update always succeeds at once and leaves the status as it is: consent not required unless a
 * caller sets another status. Ads may be requested while consent is obtained or not required.
 */
public class ConsentInformation {

    public int consentStatus = ConsentStatus.NOT_REQUIRED;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public @interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(String message);
    }
}
